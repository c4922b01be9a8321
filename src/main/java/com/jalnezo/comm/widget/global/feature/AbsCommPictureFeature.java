package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePictureBinding;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;

import java.io.File;

import unnamed.CropResultCallback;
import unnamed.ViewClickHandler;
import unnamed.ViewClickListener;
import unnamed.WidgetStyle;

/**
 * One picture of a picture widget: picked from the gallery and cropped ("pick", ViewClickListener 12), or removed
 * ("clear", ViewClickHandler 12). Kept as the file {@code <widget files>/<fileName>}, which the widget reads; the style
 * key of the same name holds the time of the last change, so that the widget is drawn again.
 */
public abstract class AbsCommPictureFeature extends AbsVBFeature<CommViewFeaturePictureBinding> {

    /** The longer side of a stored picture at most, px. */
    private static final int MAX_SIZE = 1000;

    public final String title;
    public final String fileName;

    protected AbsCommPictureFeature(String title, String fileName) {
        this.title = title;
        this.fileName = fileName;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }
        vb.pickTv.setOnClickListener(new ViewClickListener(12, this));
        vb.clearTv.setOnClickListener(new ViewClickHandler(12, this));
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        File file = pictureFile();
        vb.clearTv.setVisibility(file.exists() ? View.VISIBLE : View.GONE);
        if (file.exists()) {
            Glide.with(getContext()).load(file).signature(new ObjectKey(file.lastModified()))
                    .override(200).centerCrop().into(vb.pictureImg);
        } else {
            Glide.with(getContext()).clear(vb.pictureImg);
            vb.pictureImg.setImageDrawable(null);
        }
    }

    private File pictureFile() {
        return new File(getSuperFragment().getWidgetFilesDir(), fileName);
    }

    /** "clear" removes the picture; any other view ("pick") opens the gallery. */
    public static void onViewClick(final AbsCommPictureFeature feature, View view) {
        if (view.getId() == R.id.clear_tv) {
            File file = feature.pictureFile();
            if (file.exists() && !file.delete()) {
                return;
            }
            feature.notifyStyle(feature.fileName, null);
            return;
        }
        feature.requestReadMediaImagesPermissions(new Runnable() {
            @Override
            public void run() {
                feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine())
                        .forResult(new CropResultCallback(feature.getContext(), MAX_SIZE, feature.pictureFile(),
                                new CropResultCallback.Callback() {
                                    @Override
                                    public void onPicture(File file) {
                                        feature.notifyStyle(feature.fileName, file.lastModified());
                                    }
                                }));
            }
        });
    }

    public static void handleClick(AbsCommPictureFeature feature, View view) {
        onViewClick(feature, view);
    }
}
