/*
 * Binds the two-option template layout to a title, a second title view, a radio group and the show
 * and hide radio buttons. The inflate overloads create the tree from
 * R.layout.comm_view_feature_template_boolean2, optionally attach it, and then call bind. bind
 * looks up all five children by id in a fixed order and calls the private constructor only when
 * all are found, so an instance never holds a null view. A missing child ends the lookup and
 * raises a NullPointerException whose message carries the resource name of that first missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_template_boolean2.xml}. */
public final class CommViewFeatureTemplateBoolean2Binding implements BindingHolder {
    /**
     * Exposed through getRoot. It comes from a cast in bind, so the layout root has to be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    public final RadioGroup templateBoolean2Rg;

    public final RadioButton templateBoolean2ShowRb;

    public final RadioButton templateBoolean2HideRb;

    /**
     * Reached only from bind, once every lookup is non-null. The argument order must match that
     * single call.
     */
    private CommViewFeatureTemplateBoolean2Binding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            RadioGroup templateBoolean2Rg,
            RadioButton templateBoolean2ShowRb,
            RadioButton templateBoolean2HideRb) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.templateBoolean2Rg = templateBoolean2Rg;
        this.templateBoolean2ShowRb = templateBoolean2ShowRb;
        this.templateBoolean2HideRb = templateBoolean2HideRb;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. Layout params from a parent are absent
     * until the view is added elsewhere.
     */
    public static CommViewFeatureTemplateBoolean2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureTemplateBoolean2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false only for layout params. The manual addView
        // attaches it, and the inflated root, not the parent, is what gets bound. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.comm_view_feature_template_boolean2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureTemplateBoolean2Binding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was absent.
        int id;
        // Each null lookup jumps out of this block to the throw. Example: if template_boolean2_rg
        // is absent, id is R.id.template_boolean2_rg at the break, the show and hide buttons are
        // not looked up, and the message names the group.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.feature_title_tv_vip;
            TextView featureTitleTvVip = ViewFinder.findChildViewById(R.id.feature_title_tv_vip, rootView);
            if (featureTitleTvVip == null) {
                break missingId;
            }

            id = R.id.template_boolean2_rg;
            RadioGroup templateBoolean2Rg = ViewFinder.findChildViewById(R.id.template_boolean2_rg, rootView);
            if (templateBoolean2Rg == null) {
                break missingId;
            }

            id = R.id.template_boolean2_show_rb;
            RadioButton templateBoolean2ShowRb = ViewFinder.findChildViewById(R.id.template_boolean2_show_rb, rootView);
            if (templateBoolean2ShowRb == null) {
                break missingId;
            }

            id = R.id.template_boolean2_hide_rb;
            RadioButton templateBoolean2HideRb = ViewFinder.findChildViewById(R.id.template_boolean2_hide_rb, rootView);
            if (templateBoolean2HideRb == null) {
                break missingId;
            }

            return new CommViewFeatureTemplateBoolean2Binding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, templateBoolean2Rg, templateBoolean2ShowRb, templateBoolean2HideRb);
        }
        // Produces the full package:type/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
