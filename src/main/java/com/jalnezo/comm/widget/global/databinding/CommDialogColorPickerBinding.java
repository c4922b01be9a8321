/*
 * Binds the color-picker dialog layout, exposing its ColorListPickerView and close text. bind
 * builds the binding only when both are found from the given root; otherwise it throws with the
 * missing id's resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_dialog_color_picker.xml}. */
public final class CommDialogColorPickerBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final ColorListPickerView colorPicker;

    public final TextView closeTv;

    /**
     * Reached only through bind, so neither view field is ever null.
     */
    private CommDialogColorPickerBinding(LinearLayout rootView,
            ColorListPickerView colorPicker,
            TextView closeTv) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.closeTv = closeTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and the root's layout params are not
     * resolved against any container.
     */
    public static CommDialogColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommDialogColorPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comm_dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommDialogColorPickerBinding bind(View rootView) {
        int id;
        // color_picker is checked before close_tv, and the first null breaks out of the block; so
        // if both are absent, the message names color_picker.
        missingId: {
            id = R.id.color_picker;
            ColorListPickerView colorPicker = ViewFinder.findChildViewById(R.id.color_picker, rootView);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.close_tv;
            TextView closeTv = ViewFinder.findChildViewById(R.id.close_tv, rootView);
            if (closeTv == null) {
                break missingId;
            }

            return new CommDialogColorPickerBinding((LinearLayout) rootView, colorPicker, closeTv);
        }
        // Built only after a break, from the id of the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
