/*
 * Lets the user pick either one picture, copied into the widget's files folder, or a folder path,
 * and stores the mode, the copy's name and the folder in the style. The mode radio group only
 * stores a changed mode; the choose button opens PictureSelector in picture mode or a path dialog
 * in folder mode. A chosen picture goes to savePicture, which copies it under a new timestamped
 * name, removes the old copy only after the copy succeeds, and stores name and mode together. A
 * typed folder is stored only when it is an existing directory. getPicture turns the style into a
 * path for the widget, or null when nothing usable is stored.
 */
package com.jalnezo.widget.picture.feature;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImageBinding;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ClickDispatcher;
import unnamed.DispatchRunnable;
import unnamed.WidgetClickListener;
import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/**
 * The picture widget's picture: one picture (chosen with PictureSelector and copied into the widget's folder), or a
 * folder whose pictures the widget shows at random. Stored as int {@code new_image_mode} (1 picture, 2 folder),
 * String {@code new_image_picture} (the copy's name in the widget's folder) and String {@code new_image_dir}.
 */
public class NewImageFeature extends AbsVBFeature<AppwidgetPictureViewFeatureNewImageBinding> {

    public static final String KEY_MODE = "new_image_mode";
    public static final String KEY_PICTURE = "new_image_picture";
    public static final String KEY_DIR = "new_image_dir";
    /**
     * Any mode other than 2 is treated as picture mode, since every branch tests only for
     * MODE_FOLDER.
     */
    public static final int MODE_PICTURE = 1;
    public static final int MODE_FOLDER = 2;

    @Override
    public void onInit(WidgetStyle style) {
        // The views are synced before the listener is set; later syncs do fire it, but it stores
        // nothing while the checked mode matches the stored one.
        onStyleChange(style);
        vb.modeRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the folder button, including -1 for a cleared group,
            // counts as picture mode.
            int mode = checkedId == R.id.mode_folder_rb ? MODE_FOLDER : MODE_PICTURE;
            if (mode != getMode(getStyle())) {
                notifyStyle(KEY_MODE, mode);
            }
        });
        vb.chooseTv.setOnClickListener(new WidgetClickListener(16, this));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        int mode = getMode(style);
        vb.modeRg.check(mode == MODE_FOLDER ? R.id.mode_folder_rb : R.id.mode_picture_rb);
        // The path text shows the folder in folder mode and the copy's file name in picture mode.
        String shown = mode == MODE_FOLDER ? style.get("", String.class, KEY_DIR) : style.get("", String.class, KEY_PICTURE);
        vb.pathTv.setText(TextUtils.isEmpty(shown) ? getContext().getString(R.string.new_image_none) : shown);
        vb.chooseTv.setText(mode == MODE_FOLDER ? R.string.new_image_choose_folder : R.string.new_image_choose_picture);
    }

    /** 1: one picture, 2: a folder. */
    public static int getMode(WidgetStyle style) {
        return style.get(MODE_PICTURE, int.class, KEY_MODE);
    }

    /** The picture's file (mode 1) or the folder (mode 2), or null when none is chosen. */
    public static String getPicture(WidgetResources res) {
        WidgetStyle style = res.style;
        if (getMode(style) == MODE_FOLDER) {
            String dir = style.get("", String.class, KEY_DIR);
            // The folder path is returned as stored, without checking that it still exists.
            return TextUtils.isEmpty(dir) ? null : dir;
        }
        String name = style.get("", String.class, KEY_PICTURE);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File file = new File(res.getWidgetFilesDir(), name);
        // The name is resolved inside the widget's files folder; a copy that no longer exists
        // gives null.
        return file.exists() ? file.getPath() : null;
    }

    /** The choose button: PictureSelector for a picture, a dialog asking the folder's path for a folder. */
    public static void onNewImageClick(NewImageFeature feature, View view) {
        if (getMode(feature.getStyle()) == MODE_FOLDER) {
            CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true)
                    .setTitle(R.string.new_image_choose_folder)
                    .showEditText(true)
                    .setEditTextHint(feature.getContext().getString(R.string.new_image_folder_hint))
                    .setFirstBtn(R.string.cancel, (d, v) -> d.dismiss())
                    .setSecondlyBtn(R.string.ok, new ClickDispatcher(9, feature));
            // The dialog opens with the stored folder already typed in.
            dialog.getEditText().setText(feature.getStyle().get("", String.class, KEY_DIR));
            dialog.show();
            return;
        }
        PictureSelectionModel model = PictureSelector.create(feature.getSuperFragment())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1);
        OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    feature.savePicture(result.get(0));
                }
            }

            @Override
            public void onCancel() {
            }
        };
        // forResult(listener) looked up by name: its overload forResult(ActivityResultLauncher) names
        // androidx.activity, which the build leaves out (PictureSelector's newer androidx), so javac cannot
        // choose among the overloads.
        try {
            PictureSelectionModel.class.getMethod("forResult", OnResultCallbackListener.class).invoke(model, listener);
        } catch (ReflectiveOperationException e) {
            // invoke wraps an exception thrown by forResult in an InvocationTargetException, so
            // its cause's message is shown; String.valueOf turns a null message into "null" rather
            // than throwing.
            ToastUtils.show(String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
        }
    }

    /** The folder dialog's confirm: keeps the folder when it exists. */
    public static void onConfirmClick(NewImageFeature feature, CommAlertDialog dialog, TextView view) {
        // The path is trimmed; a missing path, or one that names a file, fails isDirectory and
        // keeps the dialog open.
        String path = dialog.getEditText().getText().toString().trim();
        File dir = new File(path);
        if (TextUtils.isEmpty(path) || !dir.isDirectory()) {
            ToastUtils.show(feature.getContext().getString(R.string.new_image_folder_missing));
            return;
        }
        dialog.dismiss();
        // The absolute form is stored, so a relative entry is resolved against the process's
        // working directory once, here.
        feature.notifyStyle(KEY_DIR, dir.getAbsolutePath());
        refresh(feature);
    }

    /** Shows the style's choice again. */
    public static void refresh(NewImageFeature feature) {
        // Skips the views when the feature has no binding.
        if (feature.vb != null) {
            feature.onStyleChange(feature.getStyle());
        }
    }

    /** Copies the chosen picture into the widget's folder (the old copy is removed) and keeps its name. */
    void savePicture(LocalMedia media) {
        String source = !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getAvailablePath();
        File dir = getSuperFragment().getWidgetFilesDir();
        String old = getStyle().get("", String.class, KEY_PICTURE);
        // A new name for each copy means the old file can be deleted by its own name after the
        // copy.
        String name = "new_image_" + System.currentTimeMillis();
        File target = new File(dir, name);
        try {
            try (InputStream in = source.startsWith("content://")
                    ? getContext().getContentResolver().openInputStream(android.net.Uri.parse(source))
                    : new FileInputStream(source);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException | RuntimeException e) {
            ToastUtils.show(getContext().getString(R.string.new_image_copy_failed));
            return;
        }
        // The old copy is removed only after the new one is written, so a failed copy keeps the
        // previous picture.
        if (!TextUtils.isEmpty(old)) {
            new File(dir, old).delete();
        }
        // Name and mode are stored in one notifyStyle call, so choosing a picture in folder mode
        // also switches to picture mode.
        Map<String, Object> values = new HashMap<>();
        values.put(KEY_PICTURE, name);
        values.put(KEY_MODE, MODE_PICTURE);
        notifyStyle(values);
        vb.getRoot().post(new DispatchRunnable(20, this));
    }
}
