/*
 * Binds the three inputs pre_edit, mi_edit and suf_edit of the tip4 add-question dialog layout.
 * inflate builds the layout and forwards its root to bind, and bind may also be used on existing
 * views. The inputs are searched in that order, and bind returns only when all three exist under a
 * LinearLayout root.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** The views of layout/appwidget_interesting_view_feature_kao_gong_tip4_add_question_dialog.xml. */
public final class AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding implements BindingHolder {
    /**
     * Root of the dialog content, read through getRoot.
     */
    private final LinearLayout rootView;

    public final EditText preEdit;
    public final EditText miEdit;
    public final EditText sufEdit;

    private AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding(LinearLayout rootView, EditText preEdit, EditText miEdit, EditText sufEdit) {
        this.rootView = rootView;
        this.preEdit = preEdit;
        this.miEdit = miEdit;
        this.sufEdit = sufEdit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the addView below runs only when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip4_add_question_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding bind(View rootView) {
        int id;
        // If only mi_edit is absent, the break leaves id at R.id.mi_edit, after pre_edit was found
        // and before suf_edit is searched.
        missingId: {
            id = R.id.pre_edit;
            EditText preEdit = ViewFinder.findChildViewById(R.id.pre_edit, rootView);
            if (preEdit == null) {
                break missingId;
            }

            id = R.id.mi_edit;
            EditText miEdit = ViewFinder.findChildViewById(R.id.mi_edit, rootView);
            if (miEdit == null) {
                break missingId;
            }

            id = R.id.suf_edit;
            EditText sufEdit = ViewFinder.findChildViewById(R.id.suf_edit, rootView);
            if (sufEdit == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the cast fails if the root is
            // not a LinearLayout.
            return new AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding((LinearLayout) rootView, preEdit, miEdit, sufEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
