/*
 * Binds the launch feature layout to typed views. It holds a title, a second title view, a clear
 * text view and an EditText for a command. The inflate overloads create the tree from
 * R.layout.comm_view_feature_launch and hand it to bind. bind resolves each view by id in a fixed
 * order and builds the instance only when all four are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_launch.xml}. */
public final class CommViewFeatureLaunchBinding implements BindingHolder {
    /**
     * Returned by getRoot. It must be a LinearLayout, because bind casts the root before
     * constructing.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    public final TextView launchClearTv;

    public final EditText launchCmdEt;

    private CommViewFeatureLaunchBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            TextView launchClearTv,
            EditText launchCmdEt) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.launchClearTv = launchClearTv;
        this.launchCmdEt = launchCmdEt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore has no parent-derived layout
     * params until a caller adds it somewhere.
     */
    public static CommViewFeatureLaunchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureLaunchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false only so the inflater can build layout
        // params. addView below does the attaching, and the bound view stays the inflated root. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.comm_view_feature_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureLaunchBinding bind(View rootView) {
        // Updated before each lookup so the error path knows which view was missing.
        int id;
        // Any null lookup jumps past the return to the exception. Example: with
        // feature_title_tv_vip absent, id still equals R.id.feature_title_tv_vip when the break
        // runs, so launch_clear_tv and launch_cmd_et are skipped and the message names
        // feature_title_tv_vip.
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

            id = R.id.launch_clear_tv;
            TextView launchClearTv = ViewFinder.findChildViewById(R.id.launch_clear_tv, rootView);
            if (launchClearTv == null) {
                break missingId;
            }

            id = R.id.launch_cmd_et;
            EditText launchCmdEt = ViewFinder.findChildViewById(R.id.launch_cmd_et, rootView);
            if (launchCmdEt == null) {
                break missingId;
            }

            return new CommViewFeatureLaunchBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, launchClearTv, launchCmdEt);
        }
        // Resolves the stored id to its resource name, such as package:id/name, for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
