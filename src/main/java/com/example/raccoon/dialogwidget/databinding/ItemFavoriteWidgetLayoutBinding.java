/*
 * Binds the views of the item_favorite_widget_layout layout to typed fields. inflate inflates the
 * layout, optionally adds it to a parent and passes the root to bind. bind builds the binding only
 * if every required lookup returns a view; otherwise it throws, naming the first missing id.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.AddedWidgetViewer;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/**
 * Only bind creates instances. getRoot narrows the BindingHolder root to LinearLayout, so the
 * layout's root element must be a LinearLayout.
 */
public final class ItemFavoriteWidgetLayoutBinding implements BindingHolder {
    private final LinearLayout rootView;

    /**
     * Holds a Button reference, and the cast in bind requires the element under click_layout to be
     * a Button or a subclass of it.
     */
    public final Button clickLayout;

    public final TextView installTv;

    public final ImageView shape;

    public final RelativeLayout titleLayout;

    public final TextView widgetName;

    /**
     * Typed as AddedWidgetViewer, so the layout must declare that class under widget_viewer for
     * the cast in bind to pass.
     */
    public final AddedWidgetViewer widgetViewer;

    private ItemFavoriteWidgetLayoutBinding(LinearLayout rootView,
            Button clickLayout, TextView installTv, ImageView shape,
            RelativeLayout titleLayout, TextView widgetName,
            AddedWidgetViewer widgetViewer) {
        this.rootView = rootView;
        this.clickLayout = clickLayout;
        this.installTv = installTv;
        this.shape = shape;
        this.titleLayout = titleLayout;
        this.widgetName = widgetName;
        this.widgetViewer = widgetViewer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFavoriteWidgetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFavoriteWidgetLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root rather than parent, which
        // is what bind needs. When attachToParent is true, parent must be non-null for the addView
        // call.
        View root = inflater.inflate(R.layout.item_favorite_widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order written. For example, if click_layout is found but install_tv
     * is not, id holds R.id.install_tv at the break and the exception names it; shape and the
     * later ids are never looked up.
     */
    public static ItemFavoriteWidgetLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.click_layout;
            Button clickLayout = (Button) ViewFinder.findChildViewById(R.id.click_layout, rootView);
            if (clickLayout == null) {
                break missingId;
            }

            id = R.id.install_tv;
            TextView installTv = (TextView) ViewFinder.findChildViewById(R.id.install_tv, rootView);
            if (installTv == null) {
                break missingId;
            }

            id = R.id.shape;
            ImageView shape = (ImageView) ViewFinder.findChildViewById(R.id.shape, rootView);
            if (shape == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.title_layout, rootView);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.widget_name;
            TextView widgetName = (TextView) ViewFinder.findChildViewById(R.id.widget_name, rootView);
            if (widgetName == null) {
                break missingId;
            }

            id = R.id.widget_viewer;
            AddedWidgetViewer widgetViewer = (AddedWidgetViewer) ViewFinder.findChildViewById(R.id.widget_viewer, rootView);
            if (widgetViewer == null) {
                break missingId;
            }

            return new ItemFavoriteWidgetLayoutBinding((LinearLayout) rootView, clickLayout,
                    installTv, shape, titleLayout, widgetName, widgetViewer);
        }
        // Reached only through a break, so id names the lookup that failed; it is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
