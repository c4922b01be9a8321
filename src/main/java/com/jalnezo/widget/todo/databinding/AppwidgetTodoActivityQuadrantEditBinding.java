/*
 * Wraps the inflated quadrant edit layout. inflate builds the view tree from
 * appwidget_todo_activity_quadrant_edit, bind finds the quadrant_list container and the done_tv
 * TextView by id and keeps them in final public fields, and getRoot returns the root LinearLayout.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_todo_activity_quadrant_edit.xml}. */
public final class AppwidgetTodoActivityQuadrantEditBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final LinearLayout quadrantList;
    public final TextView doneTv;

    private AppwidgetTodoActivityQuadrantEditBinding(LinearLayout rootView, LinearLayout quadrantList, TextView doneTv) {
        this.rootView = rootView;
        this.quadrantList = quadrantList;
        this.doneTv = doneTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTodoActivityQuadrantEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetTodoActivityQuadrantEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation, so the parent only lends layout parameters. With
        // attachToParent true, the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_todo_activity_quadrant_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTodoActivityQuadrantEditBinding bind(View rootView) {
        int id;
        // Each step records its id before the lookup, so a break reports the first missing view.
        // If quadrant_list is absent, done_tv is never searched and the message names
        // quadrant_list.
        missingId: {
            id = R.id.quadrant_list;
            LinearLayout quadrantList = ViewFinder.findChildViewById(R.id.quadrant_list, rootView);
            if (quadrantList == null) {
                break missingId;
            }

            id = R.id.done_tv;
            TextView doneTv = ViewFinder.findChildViewById(R.id.done_tv, rootView);
            if (doneTv == null) {
                break missingId;
            }

            return new AppwidgetTodoActivityQuadrantEditBinding((LinearLayout) rootView, quadrantList, doneTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
