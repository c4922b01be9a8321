/*
 * Binds the purchase layout: a LinearLayout root with an account line, back and purchase controls,
 * a goods container and a result line. inflate loads R.layout.activity_purchase and hands the root
 * to bind. bind looks up five IDs in order and either returns a binding whose public fields are
 * all non-null or throws NullPointerException naming the first missing ID.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ActivityPurchaseBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView accountTv;

    public final TextView backBtn;

    public final LinearLayout goodsLayout;

    public final TextView purchaseBtn;

    public final TextView resultTv;

    private ActivityPurchaseBinding(LinearLayout rootView, TextView accountTv, TextView backBtn, LinearLayout goodsLayout, TextView purchaseBtn, TextView resultTv) {
        this.rootView = rootView;
        this.accountTv = accountTv;
        this.backBtn = backBtn;
        this.goodsLayout = goodsLayout;
        this.purchaseBtn = purchaseBtn;
        this.resultTv = resultTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPurchaseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is created detached; when attachToParent is true it is added to parent with the
        // layout params built from parent, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPurchaseBinding bind(View rootView) {
        int id;
        // Lookups run in the order account_tv, back_btn, goods_layout, purchase_btn, result_tv.
        // If, say, goods_layout is absent, the block exits with id equal to R.id.goods_layout and
        // the last two lookups never run.
        missingId: {
            id = R.id.account_tv;
            TextView accountTv = ViewFinder.findChildViewById(R.id.account_tv, rootView);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.back_btn;
            TextView backBtn = ViewFinder.findChildViewById(R.id.back_btn, rootView);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.goods_layout;
            LinearLayout goodsLayout = ViewFinder.findChildViewById(R.id.goods_layout, rootView);
            if (goodsLayout == null) {
                break missingId;
            }

            id = R.id.purchase_btn;
            TextView purchaseBtn = ViewFinder.findChildViewById(R.id.purchase_btn, rootView);
            if (purchaseBtn == null) {
                break missingId;
            }

            id = R.id.result_tv;
            TextView resultTv = ViewFinder.findChildViewById(R.id.result_tv, rootView);
            if (resultTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new ActivityPurchaseBinding((LinearLayout) rootView, accountTv, backBtn, goodsLayout, purchaseBtn, resultTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
