/*
 * Binds the views of layout appwidget_app_box_1_col into typed final fields. inflate creates the
 * layout and then calls bind. bind looks up each required child by id in a fixed order, stopping
 * at the first one missing and throwing with that id's resource name. The root must itself be a
 * RelativeLayout, and it serves both as getRoot and as parentLayout.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class AppwidgetAppBox1ColBinding implements BindingHolder {
  /**
   * The inflated root; parentLayout holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView appBoxGridView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetAppBox1ColBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView appBoxGridView, @NonNull FrameLayout bgLayout,
      @NonNull FrameLayout emptyLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.appBoxGridView = appBoxGridView;
    this.bgLayout = bgLayout;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBox1ColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBox1ColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always receives the RelativeLayout.
    View root = inflater.inflate(R.layout.appwidget_app_box_1_col, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBox1ColBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after it can name that view.
    missingId: {
      id = R.id.app_box_grid_view;
      GridView appBoxGridView = (GridView) ViewFinder.findChildViewById(id, rootView);
      if (appBoxGridView == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      // No lookup here: the root is used itself, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetAppBox1ColBinding((RelativeLayout) rootView, appBoxGridView, bgLayout,
          emptyLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // If wgt_top_layout is absent, id holds R.id.wgt_top_layout and the message ends with its full
    // resource name in package:id/wgt_top_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
