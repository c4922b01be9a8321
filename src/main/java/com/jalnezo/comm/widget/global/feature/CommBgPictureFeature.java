/*
 * Manages a background-picture chooser. Image files from the app's Pictures/img directory are
 * listed in a horizontal RecyclerView, and the file whose name matches the one in "bg" gets a
 * tinted check mark. A blur seek bar writes "bg_picture_blur". onStyleChange rebuilds the list,
 * the selection and the blur value on every style update. Gallery picks run after a
 * media-permission request. switchPicture copies the chosen file into the widget's "bg_using"
 * folder and notifies "bg", plus an alpha reset, in one map. Blur writes and gallery access check
 * RaccoonComm.validVip when vip is set.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureItemBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.AppContextProvider;
import unnamed.BindingHolder;
import unnamed.ClickDispatcher;
import unnamed.DispatchRunnable;
import unnamed.FileAlphaUtils;
import unnamed.FileComparator;
import unnamed.GlideRequest;
import unnamed.ItemClickListener;
import unnamed.PictureAdapter;
import unnamed.VipInfoProvider;
import unnamed.ViewClickListener;
import unnamed.WidgetStyle;

public class CommBgPictureFeature extends AbsVBFeature<CommViewFeatureBgPictureBinding> {

    /**
     * Created in onInit and dereferenced in onStyleChange, so onStyleChange must not run before
     * onInit.
     */
    public PictureAdapter adapter;
    /**
     * File name only, not a path. Set by onStyleChange from "bg" and read by assign to decide the
     * tint.
     */
    public String selectedName = "";
    /**
     * Controls whether the blur title and seek bar are shown at all.
     */
    public final boolean blurEnabled;
    public boolean vip = true;
    /** The assets folder of the built-in pictures (ViewClickListener 15 opens them in an AssetsFragment). */
    public String assets = "comm_bg_picture";

    public CommBgPictureFeature() {
        this(true);
    }

    public CommBgPictureFeature(boolean blurEnabled) {
        this.blurEnabled = blurEnabled;
    }

    /**
     * Non-vip variant with blur enabled.
     */
    public CommBgPictureFeature(int deps) {
        vip = false;
        blurEnabled = true;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (vip) {
            vb.featureTitleTv.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
        } else {
            vb.featureTitleTv.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setVisibility(View.GONE);
        }

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        (adapter = new PictureAdapter(getContext()) {
            @Override
            public final void assign(int p, BindingHolder b, Object data) {
                CommViewFeatureBgPictureItemBinding binding = (CommViewFeatureBgPictureItemBinding) b;
                File f = (File) data;
                binding.add.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                ((GlideRequest) ((GlideRequest) Glide.with(CommBgPictureFeature.this.getContext())
                        .load(f)
                        .placeholder(R.drawable.ic_tab_background))
                        .override(200))
                        .into(binding.img);
                if (!TextUtils.isEmpty(selectedName) && f.getName().equals(selectedName)) {
                    binding.imgCheck.setColorFilter(0xFF07B9B9);
                } else {
                    // A zero color with the default SRC_ATOP mode leaves the check mark image
                    // unchanged.
                    binding.imgCheck.setColorFilter(0);
                }
            }
        })
                .setOnBaseItemClickListener(new ItemClickListener(this));
        adapter.setOnBaseItemLongClickListener(new ClickDispatcher(17, this));
        vb.recyclerView.setAdapter(adapter);

        // When blur is enabled, exactly one of the two blur titles is visible; when it is
        // disabled, neither is.
        vb.titleBlur.setVisibility(blurEnabled && !vip ? View.VISIBLE : View.GONE);
        vb.titleBlurVip.setVisibility(blurEnabled && vip ? View.VISIBLE : View.GONE);
        vb.seekbarBlur.setVisibility(blurEnabled ? View.VISIBLE : View.GONE);
        vb.seekbarBlur.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onBlurChanged(CommBgPictureFeature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                onBlurChanged(CommBgPictureFeature.this, progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onBlurChanged(CommBgPictureFeature.this, progress);
            }
        });

        vb.builtImgLayout.setOnClickListener(new ViewClickListener(15, this));
        vb.pictureImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vip) {
                    if (!RaccoonComm.validVip(VipInfoProvider.getUserId(getContext()))) {
                        // A failed vip check returns without feedback; nothing was changed, so
                        // there is nothing to revert.
                        return;
                    }
                }
                requestReadMediaImagesPermissions(new DispatchRunnable(9, CommBgPictureFeature.this));
            }
        });
    }

    public static void onBlurChanged(CommBgPictureFeature feature, int progress) {
        if (feature.vip) {
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(feature.getContext()))) {
                feature.onStyleChange(feature.getStyle());
                return;
            }
        }
        // Blur is stored as the raw seek progress, with no conversion, and onStyleChange reads it
        // back with a default of 0.
        feature.notifyStyle("bg_picture_blur", progress);
    }


    @Override
    public final void onStyleChange(WidgetStyle style) {
        // The color default means that a missing "bg" leaves no file selected.
        String bg = (String) style.get("color://#FFFFFF", String.class, "bg");
        selectedName = "";
        if (bg.startsWith("file://")) {
            String path = bg.substring(7);
            selectedName = new File(path).getName();
        }

        List<File> files = new ArrayList<>();
        File bgDir = getPicturesDir();
        if (bgDir.exists() && bgDir.isDirectory()) {
            File[] listFiles = bgDir.listFiles();
            // listFiles returns null on an I/O error; the list then stays empty.
            if (listFiles != null) {
                Arrays.sort(listFiles, new FileComparator(5));
                files.addAll(Arrays.asList(listFiles));
            }
        }
        // The list is rebuilt on every style change, so files added to the folder appear on the
        // next update.
        adapter.initList(files);

        int blur = (int) style.get(0, int.class, "bg_picture_blur");
        vb.seekbarBlur.setProgress(blur);
    }

    public static File getPicturesDir() {
        Context context = AppContextProvider.getAppContext();
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // dir is used instead.
        File external = context.getExternalFilesDir(null);
        if (external == null) {
            external = context.getFilesDir();
        }
        File bgDir = new File(external, "Pictures/img");
        if (!bgDir.exists()) {
            // The mkdirs result is not checked, so callers check exists() themselves.
            bgDir.mkdirs();
        }
        return bgDir;
    }

    public static File getPictureDir() {
        return getPicturesDir();
    }

    public final void switchPicture(File waitToApply) {
        // The copy is kept under the widget's own files dir, in "bg_using", under the source
        // file's name.
        File bgFileUsing = new File(getSuperFragment().getWidgetFilesDir(), "bg_using");
        File bgFileUseNew = new File(bgFileUsing, waitToApply.getName());
        try {
            FileAlphaUtils.ensureDir(bgFileUsing);
            FileAlphaUtils.copyFile(waitToApply, bgFileUseNew);

            // 有文件刷新的时候，一并修改一下透明度
            HashMap map = new HashMap();
            map.put("bg", "file://bg_using/" + waitToApply.getName());
            // If the background was fully transparent, alpha returns to 255 so the new picture is
            // visible.
            if (CommBgAlphaFeature.readAlpha(getStyle(), 255) == 0) {
                map.put("bg_alpha", 255);
            }
            notifyStyle(map);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.handle_img_fail);
        }
    }


}
