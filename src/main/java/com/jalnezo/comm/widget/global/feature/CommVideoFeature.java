/*
 * Lets the user pick one video from the gallery and shows whether one has been imported. onInit
 * sets the title and sends entry clicks to ViewClickHandler 25. onStyleChange sets the subtitle by
 * checking for the file video_file in the video folder. pickVideo opens the gallery for a single
 * video and hands the result to VideoFileCopyCallback along with that same folder.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureVideoBinding;
import com.jalnezo.comm.widget.global.extend.PictureSelectorGlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import java.io.File;

import unnamed.VideoFileCopyCallback;
import unnamed.ViewClickHandler;
import unnamed.WidgetStyle;

/**
 * A video of the user's gallery whose sound the widget plays: picked (after the READ_MEDIA_VIDEO permission,
 * ViewClickHandler 25) and copied to {@code <widget files>/video/video_file}.
 */
public class CommVideoFeature extends AbsVBFeature<CommViewFeatureVideoBinding> {

    public final String title;

    public CommVideoFeature(String title) {
        this.title = title;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }
        vb.entryVideoLayout.setOnClickListener(new ViewClickHandler(25, this));
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // The subtitle depends only on whether the file exists, not on any style value. Calling
        // videoDir here also creates the folder.
        boolean imported = new File(videoDir(this), "video_file").exists();
        vb.featureSubtitleTv.setText(imported ? R.string.comm_feature_video_imported
                : R.string.comm_feature_video_not_imported);
    }

    /** Opens the gallery's videos; the chosen one is copied into the widget's video folder. */
    public static void pickVideo(CommVideoFeature feature) {
        // Uses video-only, single-selection mode without the camera entry; the callback receives
        // the folder that videoDir just ensured.
        PictureSelector.create(feature.getSuperFragment())
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(PictureSelectorGlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .forResult(new VideoFileCopyCallback(videoDir(feature)));
    }

    private static File videoDir(CommVideoFeature feature) {
        File dir = new File(feature.getSuperFragment().getWidgetFilesDir(), "video");
        // mkdirs returns false when the folder already exists, and the result is ignored, so each
        // call just makes sure the folder is there.
        dir.mkdirs();
        return dir;
    }
}
