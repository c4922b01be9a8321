/*
 * Binds the layout activity_login. inflate inflates the layout, adds it to the parent only on
 * request, and passes it to bind. bind looks up the toolbar, welcome_tv and root views by id. The
 * first id it cannot find is named in a NullPointerException, so a layout edit that drops or
 * renames one of these ids fails at inflation. The layout's top element must be a LinearLayout,
 * because bind casts the root view to one.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of layout/activity_login.xml. */
public final class ActivityLoginBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final TextView welcomeTv;

    public final FrameLayout root;

    private ActivityLoginBinding(LinearLayout rootView, Toolbar toolbar, TextView welcomeTv, FrameLayout root) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.welcomeTv = welcomeTv;
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand makes the returned root the layout's own
        // view, never the parent; a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id holding the missing view's id; the
        // block's normal end is the successful return.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChildViewById(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.welcome_tv;
            TextView welcomeTv = ViewFinder.findChildViewById(R.id.welcome_tv, rootView);
            if (welcomeTv == null) {
                break missingId;
            }

            id = R.id.root;
            FrameLayout root = ViewFinder.findChildViewById(R.id.root, rootView);
            if (root == null) {
                break missingId;
            }

            return new ActivityLoginBinding((LinearLayout) rootView, toolbar, welcomeTv, root);
        }
        // getResourceName gives the full name, e.g.
        // "com.example.raccoon.dialogwidget:id/welcome_tv", which identifies the missing view in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
