/*
 * Shows a three-choice gravity toggle for a square layout (top-left, center, bottom-right) and
 * hides the whole row when CommSquareFeature reports the square as disabled. readGravityOr
 * resolves the stored gravity from two keys. An integer code under "square_gravity" wins over a
 * raw Gravity value under "android_square_gravity". onInit detaches the group listener, syncs the
 * selection through onStyleChange, then attaches a GravityCheckListener, so the initial check()
 * calls happen with no listener attached.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAndroidSquareGravityBinding;

import unnamed.GravityCheckListener;
import unnamed.WidgetStyle;

public class CommAndroidSquareGravityFeature extends AbsVBFeature<CommViewFeatureAndroidSquareGravityBinding> {
    /**
     * Fallback gravity for onStyleChange when the style holds neither gravity key.
     */
    public int gravity = Gravity.TOP | Gravity.LEFT;
    /**
     * Fallback for CommSquareFeature.readSquareEnabled, which decides whether the row is visible
     * at all.
     */
    public boolean squareEnabled = true;

    public CommAndroidSquareGravityFeature() {

    }

    public CommAndroidSquareGravityFeature(int gravity) {
        this.gravity = gravity;
    }

    public CommAndroidSquareGravityFeature(boolean squareEnabled) {
        this.squareEnabled = squareEnabled;
    }

    /**
     * Picks centered gravity with the square enabled.
     */
    public CommAndroidSquareGravityFeature(Object squareEnabled) {
        this.gravity = Gravity.CENTER;
        this.squareEnabled = true;
    }

    @Override
    public final void onInit(WidgetStyle style) {

        vb.featureTitleTvVip.setVisibility(View.GONE);
        vb.featureTitleTvNormal.setVisibility(View.VISIBLE);

        vb.androidSquareGravityToggleGroup.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.androidSquareGravityToggleGroup.setOnCheckedChangeListener(new GravityCheckListener(this, style, 0));
    }

    public static int readGravity(WidgetStyle style) {
        return readGravityOr(style, Gravity.TOP | Gravity.LEFT);
    }

    public static int readGravityOr(WidgetStyle style, int gravity) {
        // A null default lets a missing "square_gravity" be told apart from a stored code of 0.
        Integer squareGravity = (Integer) style.get(null, int.class, "square_gravity");
        if (squareGravity != null) {
            // Code mapping: 0 gives CENTER, 2 gives BOTTOM|RIGHT, and any other stored code (for
            // example 1 or 7) gives TOP|LEFT.
            if (squareGravity == 0) {
                return Gravity.CENTER;
            } else if (squareGravity == 2) {
                return Gravity.BOTTOM | Gravity.RIGHT;
            }
            return Gravity.TOP | Gravity.LEFT;
        }
        // Only reached when "square_gravity" is absent. The caller's gravity is the default for
        // this second key.
        return (int) style.get(gravity, int.class, "android_square_gravity");
    }

    public static int getGravity(WidgetStyle style, int gravity) {
        return readGravityOr(style, gravity);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // For example, with an empty style and this.gravity set to CENTER by the Object
        // constructor, gravity resolves to CENTER and the center button is checked.
        int gravity = readGravityOr(style, this.gravity);
        if (gravity == (Gravity.TOP | Gravity.LEFT)) {
            vb.androidSquareGravityToggleGroup.check(R.id.android_top_let_rb);
        } else if (gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
            vb.androidSquareGravityToggleGroup.check(R.id.android_bottom_right_rb);
        } else {
            vb.androidSquareGravityToggleGroup.check(R.id.android_center_rb);
        }

        vb.getRoot().setVisibility(CommSquareFeature.readSquareEnabled(style, squareEnabled) ? View.VISIBLE : View.GONE);
    }

}
