package com.jalnezo.widget.picture.feature;

import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImageScaleBinding;

import unnamed.WidgetStyle;

/**
 * How the picture widget fits its picture: filled and cropped (CENTER_CROP) or whole (FIT_CENTER), stored as the
 * ImageView.ScaleType ordinal in int {@code new_image_scale_type}.
 */
public class NewImageScaleFeature extends AbsVBFeature<AppwidgetPictureViewFeatureNewImageScaleBinding> {

    public static final String KEY = "new_image_scale_type";

    @Override
    public void onInit(WidgetStyle style) {
        onStyleChange(style);
        vb.scaleRg.setOnCheckedChangeListener((group, checkedId) -> {
            int type = (checkedId == R.id.fit_center_rb ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP).ordinal();
            if (type != getScaleType(getStyle())) {
                notifyStyle(KEY, type);
            }
        });
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        vb.scaleRg.check(getScaleType(style) == ImageView.ScaleType.FIT_CENTER.ordinal() ? R.id.fit_center_rb : R.id.center_crop_rb);
    }

    /** An ImageView.ScaleType ordinal: CENTER_CROP (the default) or FIT_CENTER. */
    public static int getScaleType(WidgetStyle style) {
        return style.get(ImageView.ScaleType.CENTER_CROP.ordinal(), int.class, KEY);
    }
}
