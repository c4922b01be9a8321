package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgColorBinding;

import java.util.HashMap;

import unnamed.ChipClickListener;
import unnamed.ClickDispatcher;
import unnamed.ColorPickListener;
import unnamed.ColorPickerDialog;
import unnamed.DelImgClickListener;
import unnamed.WidgetStyle;

public class CommBgColorFeature extends AbsVBFeature<CommViewFeatureBgColorBinding> {

    public String title;
    // 默认显示透明
    public final boolean showTransparentChip = true;

    public CommBgColorFeature() {
    }

    public CommBgColorFeature(String title) {
        this.title = title;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }

        vb.paletteChip.setOnClickListener(new DelImgClickListener(9, this, style));
        vb.colorLibChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ColorPickerDialog(getContext(), new ClickDispatcher(16, CommBgColorFeature.this)).show();
            }
        });
        vb.allTpChip.setOnClickListener(new ChipClickListener(this, 0));
        vb.allTpChip.setVisibility(showTransparentChip ? View.VISIBLE : View.GONE);

        vb.colorPicker.setOnColorPickListener(new ColorPickListener(this, 0));
        vb.resetTv.setOnClickListener(new ChipClickListener(this, 1));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        super.onStyleChange(style);
        vb.colorPicker.setCurrentColor(readColor(style, 0xFFFFFF));
    }

    public static void saveColor(WidgetStyle style, int color) {
        style.put("color://" + color, "bg");
    }

    public static int readColor(WidgetStyle style, int defValue) {
        String color = (String) style.get("", String.class, "bg");
        if (color.startsWith("color://#")) {
            String args = color.substring(8);
            int c = 0xFFFFFF;
            try {
                // If parsing throws, c stays 0xFFFFFF and the result is opaque white.
                c = Color.parseColor(args);
            } catch (Exception ignore) {
            }
            // The top byte is forced to 0xFF, so readColor never returns a transparent color.
            return (0xFF << 24) | c;
        } else if (color.startsWith("color://")) {
            return Integer.parseInt(color.substring(8)) | (0xFF << 24);
        } else {
            return defValue | (0xFF << 24);
        }
    }

    public final void setBgColor(int color) {
        HashMap map = new HashMap();
        int alpha = Color.alpha(color);
        if (alpha == 0) {
            // 选择透明则 自动把 透明度刻度也变为 0
            map.put("bg_alpha", 0);
            map.put("bg", "color://" + color);
        } else {
            // 如果原来就是透明，则改为不透明
            map.put("bg", "color://" + color);
            if (CommBgAlphaFeature.readAlpha(getStyle(), 255) == 0) {
                map.put("bg_alpha", 255);
            }
        }
        // Both keys go out in one notification, so listeners see color and alpha change together.
        notifyStyle(map);
    }

}
