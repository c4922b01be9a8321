/*
 * Binds comm_view_feature_boolean0, a LinearLayout root with two title TextViews and a CheckBox.
 * inflate builds the tree and hands it to bind, which looks up the three children in order. bind
 * returns a binding only when every child is found. Otherwise it throws NullPointerException
 * naming the first one that is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_boolean0.xml}. */
public final class CommViewFeatureBoolean0Binding implements BindingHolder {
    /**
     * Only getRoot exposes the root. The public fields hold the three children and are all
     * non-null after bind succeeds.
     */
    private final LinearLayout rootView;

    public final TextView normalBooleanTitleTv;

    public final TextView vipBooleanTitleTv;

    public final CheckBox cbBoolean0;

    private CommViewFeatureBoolean0Binding(LinearLayout rootView,
            TextView normalBooleanTitleTv,
            TextView vipBooleanTitleTv,
            CheckBox cbBoolean0) {
        this.rootView = rootView;
        this.normalBooleanTitleTv = normalBooleanTitleTv;
        this.vipBooleanTitleTv = vipBooleanTitleTv;
        this.cbBoolean0 = cbBoolean0;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root is unattached until the caller adds it.
     */
    public static CommViewFeatureBoolean0Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureBoolean0Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs, rather
        // than parent.
        View root = inflater.inflate(R.layout.comm_view_feature_boolean0, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureBoolean0Binding bind(View rootView) {
        // Holds the ID being resolved, so the error after the labeled block names the exact
        // missing child.
        int id;
        // Each null lookup breaks out to the shared throw. Completing the block always returns.
        missingId: {
            id = R.id.normal_boolean_title_tv;
            TextView normalBooleanTitleTv = ViewFinder.findChildViewById(R.id.normal_boolean_title_tv, rootView);
            if (normalBooleanTitleTv == null) {
                break missingId;
            }

            id = R.id.vip_boolean_title_tv;
            TextView vipBooleanTitleTv = ViewFinder.findChildViewById(R.id.vip_boolean_title_tv, rootView);
            if (vipBooleanTitleTv == null) {
                break missingId;
            }

            // Checked last. A missing checkbox is reported only when both title TextViews were
            // found.
            id = R.id.cb_boolean_0;
            CheckBox cbBoolean0 = ViewFinder.findChildViewById(R.id.cb_boolean_0, rootView);
            if (cbBoolean0 == null) {
                break missingId;
            }

            // The cast to LinearLayout runs after all lookups pass and throws ClassCastException
            // for any other root type.
            return new CommViewFeatureBoolean0Binding((LinearLayout) rootView, normalBooleanTitleTv, vipBooleanTitleTv, cbBoolean0);
        }
        // The resource name of the stored ID, ending in id/cb_boolean_0 when the checkbox is
        // missing, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
