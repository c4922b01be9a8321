/*
 * Binds the layout of the square-gravity setting: a radio group, three radio buttons and two title
 * texts. inflate parses the layout, and bind collects the six children by id in a fixed order. If
 * any lookup yields null, bind throws a NullPointerException naming that view's resource id, and
 * no binding is made.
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

/** View binding of {@code res/layout/comm_view_feature_android_square_gravity.xml}. */
public final class CommViewFeatureAndroidSquareGravityBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final RadioButton androidBottomRightRb;

    public final RadioButton androidCenterRb;

    /**
     * Held alongside its buttons; the binding only keeps references and sets no checked state or
     * listeners.
     */
    public final RadioGroup androidSquareGravityToggleGroup;

    public final RadioButton androidTopLetRb;

    public final TextView featureTitleTvNormal;

    public final TextView featureTitleTvVip;

    /**
     * Called only from bind once all six lookups have passed, so no field of the binding is null.
     */
    private CommViewFeatureAndroidSquareGravityBinding(LinearLayout rootView,
            RadioButton androidBottomRightRb,
            RadioButton androidCenterRb,
            RadioGroup androidSquareGravityToggleGroup,
            RadioButton androidTopLetRb,
            TextView featureTitleTvNormal,
            TextView featureTitleTvVip) {
        this.rootView = rootView;
        this.androidBottomRightRb = androidBottomRightRb;
        this.androidCenterRb = androidCenterRb;
        this.androidSquareGravityToggleGroup = androidSquareGravityToggleGroup;
        this.androidTopLetRb = androidTopLetRb;
        this.featureTitleTvNormal = featureTitleTvNormal;
        this.featureTitleTvVip = featureTitleTvVip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommViewFeatureAndroidSquareGravityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent decides only whether the root is added to parent after inflation; the
     * inflater itself never attaches it. Passing true requires a non-null parent.
     */
    public static CommViewFeatureAndroidSquareGravityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comm_view_feature_android_square_gravity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureAndroidSquareGravityBinding bind(View rootView) {
        // Set before each lookup, so the exception below reports the view that was not found
        // rather than the last one tried.
        int id;
        // A labeled block stands in for nested ifs: the first null result breaks out to the throw.
        // For example, with android_center_rb absent, id is left at R.id.android_center_rb after
        // the first button is found, and the group, androidTopLetRb and both titles are never
        // looked up.
        missingId: {
            id = R.id.android_bottom_right_rb;
            RadioButton androidBottomRightRb = ViewFinder.findChildViewById(R.id.android_bottom_right_rb, rootView);
            if (androidBottomRightRb == null) {
                break missingId;
            }

            id = R.id.android_center_rb;
            RadioButton androidCenterRb = ViewFinder.findChildViewById(R.id.android_center_rb, rootView);
            if (androidCenterRb == null) {
                break missingId;
            }

            id = R.id.android_square_gravity_toggle_group;
            RadioGroup androidSquareGravityToggleGroup = ViewFinder.findChildViewById(R.id.android_square_gravity_toggle_group, rootView);
            if (androidSquareGravityToggleGroup == null) {
                break missingId;
            }

            id = R.id.android_top_let_rb;
            RadioButton androidTopLetRb = ViewFinder.findChildViewById(R.id.android_top_let_rb, rootView);
            if (androidTopLetRb == null) {
                break missingId;
            }

            id = R.id.feature_title_tv_normal;
            TextView featureTitleTvNormal = ViewFinder.findChildViewById(R.id.feature_title_tv_normal, rootView);
            if (featureTitleTvNormal == null) {
                break missingId;
            }

            id = R.id.feature_title_tv_vip;
            TextView featureTitleTvVip = ViewFinder.findChildViewById(R.id.feature_title_tv_vip, rootView);
            if (featureTitleTvVip == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            return new CommViewFeatureAndroidSquareGravityBinding((LinearLayout) rootView, androidBottomRightRb, androidCenterRb, androidSquareGravityToggleGroup, androidTopLetRb, featureTitleTvNormal, featureTitleTvVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
