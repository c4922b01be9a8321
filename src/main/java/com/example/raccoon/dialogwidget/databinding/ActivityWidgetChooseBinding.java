/*
 * Binds the widget-choosing screen: inflate builds its layout, and bind checks its three required
 * views by id before wrapping them, with the root, in a holder. A missing view makes bind throw
 * with that id's resource name instead of returning a partial holder.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ActivityWidgetChooseBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView backTv;

    public final TextView emptyTv;

    public final ListView widgetListView;

    private ActivityWidgetChooseBinding(LinearLayout rootView, TextView backTv, TextView emptyTv,
            ListView widgetListView) {
        this.rootView = rootView;
        this.backTv = backTv;
        this.emptyTv = emptyTv;
        this.widgetListView = widgetListView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWidgetChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWidgetChooseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent only for LayoutParams and attaches by hand; a null parent
        // with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.activity_widget_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWidgetChooseBinding bind(View rootView) {
        int id;
        // Each lookup first sets id, so a break carries the id of the missing view to the error
        // below.
        missingId: {
            id = R.id.back_tv;
            TextView backTv = ViewFinder.findChildViewById(id, rootView);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = ViewFinder.findChildViewById(id, rootView);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.widget_list_view;
            ListView widgetListView = ViewFinder.findChildViewById(id, rootView);
            if (widgetListView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityWidgetChooseBinding((LinearLayout) rootView, backTv, emptyTv, widgetListView);
        }
        // Turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
