/*
 * Binds the inflated quadrant-feature layout to typed fields under a LinearLayout root: a feature
 * title, a combined titles text, an edit text and an auto-delete switch. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and builds the holder only when all
 * four are present. Otherwise it throws, naming the first absent id.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_todo_view_feature_quadrant.xml}. */
public final class AppwidgetTodoViewFeatureQuadrantBinding implements BindingHolder {
    /**
     * getRoot returns this field, which is the view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;
    public final TextView titlesTv;
    public final TextView editTv;
    public final Switch autoDelSwitch;

    private AppwidgetTodoViewFeatureQuadrantBinding(LinearLayout rootView, TextView featureTitleTv, TextView titlesTv, TextView editTv, Switch autoDelSwitch) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.titlesTv = titlesTv;
        this.editTv = editTv;
        this.autoDelSwitch = autoDelSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached.
     */
    public static AppwidgetTodoViewFeatureQuadrantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetTodoViewFeatureQuadrantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so the parent only supplies layout parameters, and
        // attaching is done below by hand. A null parent with attachToParent true fails at addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.appwidget_todo_view_feature_quadrant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTodoViewFeatureQuadrantBinding bind(View rootView) {
        // Holds the id being looked up. When a lookup gives null, the break leaves it naming the
        // missing view.
        int id;
        // Each null lookup breaks out of this block and skips the constructor, so control reaches
        // the error path below. For example, with titles_tv absent, featureTitleTv is found, id is
        // then set to titles_tv, and the block ends there without checking later ids.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.titles_tv;
            TextView titlesTv = ViewFinder.findChildViewById(R.id.titles_tv, rootView);
            if (titlesTv == null) {
                break missingId;
            }

            id = R.id.edit_tv;
            TextView editTv = ViewFinder.findChildViewById(R.id.edit_tv, rootView);
            if (editTv == null) {
                break missingId;
            }

            id = R.id.auto_del_switch;
            Switch autoDelSwitch = ViewFinder.findChildViewById(R.id.auto_del_switch, rootView);
            if (autoDelSwitch == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new AppwidgetTodoViewFeatureQuadrantBinding((LinearLayout) rootView, featureTitleTv, titlesTv, editTv, autoDelSwitch);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message names
        // the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
