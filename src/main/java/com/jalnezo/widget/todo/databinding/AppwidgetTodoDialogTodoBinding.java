/*
 * Wraps the inflated to-do dialog layout. inflate builds it from appwidget_todo_dialog_todo, and
 * getRoot returns the root LinearLayout. bind resolves nine child views by id: the title, the
 * content EditText, a RadioGroup with four quadrant RadioButtons, and the delete and save
 * TextViews. The binding is created only once all nine are found, so its public final fields are
 * non-null for its whole life.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_todo_dialog_todo.xml}. */
public final class AppwidgetTodoDialogTodoBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView dialogTitleTv;
    public final EditText contentEt;
    /**
     * The group and its four buttons are separate fields, so callers can listen on the group and
     * still reach single buttons.
     */
    public final RadioGroup quadrantRg;
    public final RadioButton quadrant0Rb;
    public final RadioButton quadrant1Rb;
    public final RadioButton quadrant2Rb;
    public final RadioButton quadrant3Rb;
    public final TextView deleteTv;
    public final TextView saveTv;

    private AppwidgetTodoDialogTodoBinding(LinearLayout rootView, TextView dialogTitleTv, EditText contentEt, RadioGroup quadrantRg, RadioButton quadrant0Rb, RadioButton quadrant1Rb, RadioButton quadrant2Rb, RadioButton quadrant3Rb, TextView deleteTv, TextView saveTv) {
        this.rootView = rootView;
        this.dialogTitleTv = dialogTitleTv;
        this.contentEt = contentEt;
        this.quadrantRg = quadrantRg;
        this.quadrant0Rb = quadrant0Rb;
        this.quadrant1Rb = quadrant1Rb;
        this.quadrant2Rb = quadrant2Rb;
        this.quadrant3Rb = quadrant3Rb;
        this.deleteTv = deleteTv;
        this.saveTv = saveTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTodoDialogTodoBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static AppwidgetTodoDialogTodoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false here even when attachToParent is true, because the root is added to
        // parent by hand on the next lines. A null parent is allowed only with attachToParent
        // false.
        View root = inflater.inflate(R.layout.appwidget_todo_dialog_todo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTodoDialogTodoBinding bind(View rootView) {
        int id;
        // Nine lookups run in layout order, each setting id first. The first null breaks out with
        // id naming that view, and no later view is searched. For example, with content_et absent,
        // id is R.id.content_et and the exception names it, even though dialog_title_tv was found.
        missingId: {
            id = R.id.dialog_title_tv;
            TextView dialogTitleTv = ViewFinder.findChildViewById(R.id.dialog_title_tv, rootView);
            if (dialogTitleTv == null) {
                break missingId;
            }

            id = R.id.content_et;
            EditText contentEt = ViewFinder.findChildViewById(R.id.content_et, rootView);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.quadrant_rg;
            RadioGroup quadrantRg = ViewFinder.findChildViewById(R.id.quadrant_rg, rootView);
            if (quadrantRg == null) {
                break missingId;
            }

            // Each of the four quadrant buttons is required, so losing any one of them fails the
            // whole bind, not only that button.
            id = R.id.quadrant_0_rb;
            RadioButton quadrant0Rb = ViewFinder.findChildViewById(R.id.quadrant_0_rb, rootView);
            if (quadrant0Rb == null) {
                break missingId;
            }

            id = R.id.quadrant_1_rb;
            RadioButton quadrant1Rb = ViewFinder.findChildViewById(R.id.quadrant_1_rb, rootView);
            if (quadrant1Rb == null) {
                break missingId;
            }

            id = R.id.quadrant_2_rb;
            RadioButton quadrant2Rb = ViewFinder.findChildViewById(R.id.quadrant_2_rb, rootView);
            if (quadrant2Rb == null) {
                break missingId;
            }

            id = R.id.quadrant_3_rb;
            RadioButton quadrant3Rb = ViewFinder.findChildViewById(R.id.quadrant_3_rb, rootView);
            if (quadrant3Rb == null) {
                break missingId;
            }

            id = R.id.delete_tv;
            TextView deleteTv = ViewFinder.findChildViewById(R.id.delete_tv, rootView);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveTv = ViewFinder.findChildViewById(R.id.save_tv, rootView);
            if (saveTv == null) {
                break missingId;
            }

            return new AppwidgetTodoDialogTodoBinding((LinearLayout) rootView, dialogTitleTv, contentEt, quadrantRg, quadrant0Rb, quadrant1Rb, quadrant2Rb, quadrant3Rb, deleteTv, saveTv);
        }
        // getResourceName turns the numeric id into its resource name for the message, and the
        // exception thrown is a NullPointerException, not a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
