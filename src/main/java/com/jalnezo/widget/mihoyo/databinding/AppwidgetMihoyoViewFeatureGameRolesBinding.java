/*
 * View binding for the game-roles feature layout: it inflates the layout and looks up its three
 * text views, requiring a LinearLayout root. inflate never lets the inflater attach the view and
 * adds it to the parent itself when asked; bind checks each required id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.jalnezo.widget.mihoyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_mihoyo_view_feature_game_roles.xml}. */
public final class AppwidgetMihoyoViewFeatureGameRolesBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTv;
    public final TextView roleTv;
    public final TextView chooseTv;

    private AppwidgetMihoyoViewFeatureGameRolesBinding(LinearLayout rootView, TextView featureTitleTv, TextView roleTv, TextView chooseTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.roleTv = roleTv;
        this.chooseTv = chooseTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetMihoyoViewFeatureGameRolesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetMihoyoViewFeatureGameRolesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root (attach true would return the
        // parent), and that root is then added by hand; attachToParent true with a null parent
        // throws.
        View root = inflater.inflate(R.layout.appwidget_mihoyo_view_feature_game_roles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetMihoyoViewFeatureGameRolesBinding bind(View rootView) {
        int id;
        // Each id is recorded before its lookup, so a break leaves id naming the missing view; the
        // return inside the block skips the throw.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.role_tv;
            TextView roleTv = ViewFinder.findChildViewById(R.id.role_tv, rootView);
            if (roleTv == null) {
                break missingId;
            }

            id = R.id.choose_tv;
            TextView chooseTv = ViewFinder.findChildViewById(R.id.choose_tv, rootView);
            if (chooseTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException.
            return new AppwidgetMihoyoViewFeatureGameRolesBinding((LinearLayout) rootView, featureTitleTv, roleTv, chooseTv);
        }
        // getResourceName gives the full "package:type/entry" name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
