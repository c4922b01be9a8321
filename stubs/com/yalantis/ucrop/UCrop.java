// Stand-in for uCrop's com.yalantis.ucrop.UCrop (io.github.lucksiege:ucrop, PictureSelector's uCrop fork, which Maven
// Central does not serve here). It keeps uCrop's builder calls, but has no crop screen: start() writes the whole
// source picture to the destination (what an untouched free-style crop window gives) and hands the fragment the
// result intent that UCropActivity would return (output Uri, width, height), or RESULT_ERROR with the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = MediaStore.EXTRA_OUTPUT;
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    /** Crops {@code source} into {@code destination}; {@code dataSource} lists the pictures of a multi-crop. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /** "Crops" now and delivers the result to {@code fragment}'s onActivityResult under {@code requestCode}. */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        try {
            copy(context, source, destination);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(destination.getPath(), bounds);
            result.putExtra(EXTRA_OUTPUT_URI, destination)
                    .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, bounds.outWidth)
                    .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, bounds.outHeight);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, RESULT_ERROR, result);
        }
    }

    private static void copy(Context context, Uri from, Uri to) throws IOException {
        File target = new File(to.getPath());
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        InputStream in = "file".equals(from.getScheme()) || from.getScheme() == null
                ? new java.io.FileInputStream(from.getPath())
                : context.getContentResolver().openInputStream(from);
        if (in == null) {
            throw new IOException("cannot read " + from);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The crop screen's settings (kept; the stand-in has no screen to apply them to). */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            optionBundle.putBoolean("com.yalantis.ucrop.CropDragSmoothToCenter", smooth);
        }

        public void setDimmedLayerColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.DimmedLayerColor", color);
        }
    }
}
