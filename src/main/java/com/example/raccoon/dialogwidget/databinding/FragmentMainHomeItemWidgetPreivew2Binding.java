/*
 * Wraps the view tree of the fragment_main_home_item_widget_preivew2 layout and exposes its
 * RelativeLayout root and eight child views as final fields. Instances come only from bind, either
 * called on an existing view or reached through inflate, which inflates the layout detached,
 * optionally adds it to the parent, then binds it. bind resolves each child by id in a fixed order
 * and throws on the first one absent, so a returned binding never holds a null view.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class FragmentMainHomeItemWidgetPreivew2Binding implements BindingHolder {
  /**
   * Private and reached only through getRoot; typed RelativeLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clickLayout;

  @NonNull
  public final TextView miniSdkUnsupport;

  @NonNull
  public final ImageView newMark;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView widgetImg;

  @NonNull
  public final TextView widgetName;

  @NonNull
  public final DiscoverWidgetViewer widgetViewer;

  @NonNull
  public final MaterialCardView widgetWrapWrap;

  /**
   * Private, so only bind builds instances, and only after all eight lookups returned non-null
   * views.
   */
  private FragmentMainHomeItemWidgetPreivew2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button clickLayout, @NonNull TextView miniSdkUnsupport, @NonNull ImageView newMark,
      @NonNull ImageView shape, @NonNull ImageView widgetImg, @NonNull TextView widgetName,
      @NonNull DiscoverWidgetViewer widgetViewer, @NonNull MaterialCardView widgetWrapWrap) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.miniSdkUnsupport = miniSdkUnsupport;
    this.newMark = newMark;
    this.shape = shape;
    this.widgetImg = widgetImg;
    this.widgetName = widgetName;
    this.widgetViewer = widgetViewer;
    this.widgetWrapWrap = widgetWrapWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeItemWidgetPreivew2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeItemWidgetPreivew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by inflate, so the returned view is always the
    // layout's own root and not the parent; the parent is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_main_home_item_widget_preivew2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeItemWidgetPreivew2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any break skips the return and lands on the throw with id holding the failed lookup.
    // Example: if click_layout and mini_sdk_unsupport resolve but new_mark does not, id is
    // R.id.new_mark and the remaining five lookups never run.
    missingId: {
      id = R.id.click_layout;
      Button clickLayout = ViewFinder.findChildViewById(R.id.click_layout, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.mini_sdk_unsupport;
      TextView miniSdkUnsupport = ViewFinder.findChildViewById(R.id.mini_sdk_unsupport, rootView);
      if (miniSdkUnsupport == null) {
        break missingId;
      }

      id = R.id.new_mark;
      ImageView newMark = ViewFinder.findChildViewById(R.id.new_mark, rootView);
      if (newMark == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = ViewFinder.findChildViewById(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.widget_img;
      ImageView widgetImg = ViewFinder.findChildViewById(R.id.widget_img, rootView);
      if (widgetImg == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = ViewFinder.findChildViewById(R.id.widget_name, rootView);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_viewer;
      DiscoverWidgetViewer widgetViewer = ViewFinder.findChildViewById(R.id.widget_viewer, rootView);
      if (widgetViewer == null) {
        break missingId;
      }

      id = R.id.widget_wrap_wrap;
      MaterialCardView widgetWrapWrap = ViewFinder.findChildViewById(R.id.widget_wrap_wrap, rootView);
      if (widgetWrapWrap == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new FragmentMainHomeItemWidgetPreivew2Binding((RelativeLayout) rootView, clickLayout,
          miniSdkUnsupport, newMark, shape, widgetImg, widgetName, widgetViewer, widgetWrapWrap);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
