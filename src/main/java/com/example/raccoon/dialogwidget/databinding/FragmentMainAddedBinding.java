/*
 * Binds the added-widgets page: inflate builds the fragment layout, and bind resolves four
 * required views by id. Lookups run in a fixed order and stop at the first that yields null,
 * throwing with that id's resource name. Otherwise the views and the LinearLayout root go into a
 * holder whose public fields are never null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class FragmentMainAddedBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final LinearLayout addWidgetLayout;

    public final TextView myWidgetCountNumTv;

    /**
     * Typed as CompoundButton, so the layout may use any CompoundButton subclass, such as a
     * CheckBox or a Switch, under this id.
     */
    public final CompoundButton wgtEditModeCb;

    public final RecyclerView widgetRecyclerView;

    private FragmentMainAddedBinding(LinearLayout rootView, LinearLayout addWidgetLayout,
            TextView myWidgetCountNumTv, CompoundButton wgtEditModeCb, RecyclerView widgetRecyclerView) {
        this.rootView = rootView;
        this.addWidgetLayout = addWidgetLayout;
        this.myWidgetCountNumTv = myWidgetCountNumTv;
        this.wgtEditModeCb = wgtEditModeCb;
        this.widgetRecyclerView = widgetRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMainAddedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainAddedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with the parent for LayoutParams but not attached by the inflater; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_main_added, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainAddedBinding bind(View rootView) {
        int id;
        // The label lets each failed check break out with id still holding the lookup that failed,
        // which the error message then names.
        missingId: {
            id = R.id.add_widget_layout;
            LinearLayout addWidgetLayout = ViewFinder.findChildViewById(id, rootView);
            if (addWidgetLayout == null) {
                break missingId;
            }

            id = R.id.my_widget_count_num_tv;
            TextView myWidgetCountNumTv = ViewFinder.findChildViewById(id, rootView);
            if (myWidgetCountNumTv == null) {
                break missingId;
            }

            id = R.id.wgt_edit_mode_cb;
            CompoundButton wgtEditModeCb = ViewFinder.findChildViewById(id, rootView);
            if (wgtEditModeCb == null) {
                break missingId;
            }

            id = R.id.widget_recycler_view;
            RecyclerView widgetRecyclerView = ViewFinder.findChildViewById(id, rootView);
            if (widgetRecyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException.
            return new FragmentMainAddedBinding((LinearLayout) rootView, addWidgetLayout, myWidgetCountNumTv,
                    wgtEditModeCb, widgetRecyclerView);
        }
        // Resolves the id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
