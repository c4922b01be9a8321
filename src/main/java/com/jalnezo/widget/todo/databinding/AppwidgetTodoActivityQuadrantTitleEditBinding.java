/*
 * Wraps the inflated title edit layout used by QuadrantTitleEditActivity. inflate builds it from
 * appwidget_todo_activity_quadrant_title_edit, bind picks out the title EditText and the save
 * TextView into final public fields, and getRoot returns the root LinearLayout.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_todo_activity_quadrant_title_edit.xml}. */
public final class AppwidgetTodoActivityQuadrantTitleEditBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final EditText titleEt;
    public final TextView saveTv;

    private AppwidgetTodoActivityQuadrantTitleEditBinding(LinearLayout rootView, EditText titleEt, TextView saveTv) {
        this.rootView = rootView;
        this.titleEt = titleEt;
        this.saveTv = saveTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTodoActivityQuadrantTitleEditBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates without a parent and never attaches.
        return inflate(inflater, null, false);
    }

    public static AppwidgetTodoActivityQuadrantTitleEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_todo_activity_quadrant_title_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTodoActivityQuadrantTitleEditBinding bind(View rootView) {
        int id;
        // Lookups run in the order title_et, then save_tv, and id always holds the view being
        // looked up. When a lookup returns null, the break leaves id naming that view for the
        // exception.
        missingId: {
            id = R.id.title_et;
            EditText titleEt = ViewFinder.findChildViewById(R.id.title_et, rootView);
            if (titleEt == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveTv = ViewFinder.findChildViewById(R.id.save_tv, rootView);
            if (saveTv == null) {
                break missingId;
            }

            // Returns only when both views were found. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new AppwidgetTodoActivityQuadrantTitleEditBinding((LinearLayout) rootView, titleEt, saveTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
