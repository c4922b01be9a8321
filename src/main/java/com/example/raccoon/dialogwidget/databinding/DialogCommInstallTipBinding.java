/*
 * Binds a single TextView under a LinearLayout root for the install-tip dialog layout. inflate
 * loads R.layout.dialog_comm_install_tip, and bind throws NullPointerException naming content_tv
 * if that view is absent, so contentTv is never null on a built binding.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class DialogCommInstallTipBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView contentTv;

    private DialogCommInstallTipBinding(LinearLayout rootView, TextView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommInstallTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommInstallTipBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Created detached; a true attachToParent then adds it to parent, which must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.dialog_comm_install_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommInstallTipBinding bind(View rootView) {
        int id;
        // With one lookup the label only serves to skip construction when content_tv is not found.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewFinder.findChildViewById(R.id.content_tv, rootView);
            if (contentTv == null) {
                break missingId;
            }

            return new DialogCommInstallTipBinding((LinearLayout) rootView, contentTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
