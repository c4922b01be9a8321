/*
 * Binds the view_discover_widget_viewer layout, a FrameLayout root holding a plain View
 * placeholder and two FrameLayouts, wrap_widget_preview and wrap_widget_preview_2x1. inflate
 * creates the tree and passes it to bind, which checks the three IDs in that order and throws on
 * the first one missing. A built binding therefore holds all three.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ViewDiscoverWidgetViewerBinding implements BindingHolder {
    private final FrameLayout rootView;

    /**
     * Held as a plain View, so callers get no narrower type for the placeholder.
     */
    public final View placeholder;

    public final FrameLayout wrapWidgetPreview;

    /**
     * Separate from wrapWidgetPreview, and bind requires both to exist.
     */
    public final FrameLayout wrapWidgetPreview2x1;

    private ViewDiscoverWidgetViewerBinding(FrameLayout rootView, View placeholder, FrameLayout wrapWidgetPreview, FrameLayout wrapWidgetPreview2x1) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.wrapWidgetPreview = wrapWidgetPreview;
        this.wrapWidgetPreview2x1 = wrapWidgetPreview2x1;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewDiscoverWidgetViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDiscoverWidgetViewerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; attachToParent only decides whether
        // parent.addView runs next.
        View root = inflater.inflate(R.layout.view_discover_widget_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDiscoverWidgetViewerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.placeholder;
            View placeholder = ViewFinder.findChildViewById(R.id.placeholder, rootView);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.wrap_widget_preview;
            FrameLayout wrapWidgetPreview = ViewFinder.findChildViewById(R.id.wrap_widget_preview, rootView);
            if (wrapWidgetPreview == null) {
                break missingId;
            }

            // This is the last lookup. If it fails, the two views already found are dropped and
            // the exception names wrap_widget_preview_2x1.
            id = R.id.wrap_widget_preview_2x1;
            FrameLayout wrapWidgetPreview2x1 = ViewFinder.findChildViewById(R.id.wrap_widget_preview_2x1, rootView);
            if (wrapWidgetPreview2x1 == null) {
                break missingId;
            }

            return new ViewDiscoverWidgetViewerBinding((FrameLayout) rootView, placeholder, wrapWidgetPreview, wrapWidgetPreview2x1);
        }
        // Runs only on the failure path, turning the integer ID into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
