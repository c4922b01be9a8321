/*
 * Binds the version-update dialog layout: a LinearLayout root with TextViews for the content, the
 * OK button, the title and the version. Both inflate overloads end in bind, which returns a
 * binding only when all four views are found and otherwise throws, so none of the public fields is
 * null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class DialogVersionUpdatedBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView contentTv;

    public final TextView okBtn;

    public final TextView titleTv;

    public final TextView versionTv;

    private DialogVersionUpdatedBinding(LinearLayout rootView, TextView contentTv, TextView okBtn, TextView titleTv, TextView versionTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.okBtn = okBtn;
        this.titleTv = titleTv;
        this.versionTv = versionTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogVersionUpdatedBinding inflate(LayoutInflater inflater) {
        // Without a parent nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static DialogVersionUpdatedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so the returned view is the layout's root; it is attached
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_version_updated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogVersionUpdatedBinding bind(View rootView) {
        int id;
        missingId: {
            // id always holds the ID of the lookup in progress, so the throw after the block
            // reports the first of content_tv, ok_btn, title_tv and version_tv that is absent.
            id = R.id.content_tv;
            TextView contentTv = ViewFinder.findChildViewById(R.id.content_tv, rootView);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            TextView okBtn = ViewFinder.findChildViewById(R.id.ok_btn, rootView);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewFinder.findChildViewById(R.id.title_tv, rootView);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.version_tv;
            TextView versionTv = ViewFinder.findChildViewById(R.id.version_tv, rootView);
            if (versionTv == null) {
                break missingId;
            }

            return new DialogVersionUpdatedBinding((LinearLayout) rootView, contentTv, okBtn, titleTv, versionTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing view, taken from the ID left
        // in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
