package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

import java.util.HashMap;

import unnamed.FileAlphaUtils;
import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/**
 * A free colour of a widget (the template colours 0, 1, 2): an inline colour list, the colour library, a transparent
 * chip and, when given an alpha title, an opacity seek bar. Stored as int ARGB {@code template_color_N} and int
 * alpha 0..255 {@code template_color_alpha_N}.
 */
public abstract class AbsCommTemplateColorFeature extends AbsVBFeature<CommViewFeatureTemplateColorBinding> {

    /** White without alpha: what the transparent chip picks. */
    static final int TRANSPARENT = 0x00FFFFFF;

    public String title;
    public boolean vip = false;
    /** The title of the opacity seek bar; none without it. */
    public String alphaTitle;
    /** The opacity shown while the style has none. */
    public int defAlpha = 255;
    private final String colorKey;
    private final String alphaKey;

    AbsCommTemplateColorFeature(int index) {
        this.colorKey = colorKey(index);
        this.alphaKey = alphaKey(index);
    }

    /** The dispatcher objects of the subclass: the inline list, the colour library and the transparent chip. */
    abstract void bindColorListeners();

    @Override
    public final void onInit(WidgetStyle style) {
        if (vip) {
            vb.featureTitleTv.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
        } else {
            vb.featureTitleTv.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
            vb.featureTitleTvVip.setText(title);
        }
        boolean withAlpha = !TextUtils.isEmpty(alphaTitle);
        vb.alphaTitleTv.setVisibility(withAlpha ? View.VISIBLE : View.GONE);
        vb.alphaSeekBar.setVisibility(withAlpha ? View.VISIBLE : View.GONE);
        if (withAlpha) {
            vb.alphaTitleTv.setText(alphaTitle);
        }
        // The seek bar's listener is cleared while the stored values are shown and set again only
        // afterwards, so showing them never reaches onAlphaChanged and writes nothing back.
        vb.alphaSeekBar.setOnListener(null);

        onStyleChange(style);

        bindColorListeners();
        vb.alphaSeekBar.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onAlphaChanged(progress);
            }

            @Override
            public void onUp(int progress) {
                onAlphaChanged(progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onAlphaChanged(progress);
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // Null when no colour is stored; the picker then keeps the ring it has.
        Integer color = style.get(null, Integer.class, colorKey);
        if (color != null) {
            vb.colorPicker.setCurrentColor(color);
        }
        // Falls back to defAlpha when no opacity is stored.
        vb.alphaSeekBar.setProgress(FileAlphaUtils.alphaToProgress(readAlpha(style, alphaKey, defAlpha)));
    }

    /** The colour picked by the user; a transparent one also sets the opacity to 0, an opaque one lifts an opacity of 0. */
    public final void setTemplateColor(int color) {
        if (!allowed()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(colorKey, color);
        // The opacity comes from its own key, not from the colour's alpha byte, so a transparent
        // pick must store opacity 0 to show as transparent.
        if (Color.alpha(color) == 0) {
            map.put(alphaKey, 0);
        } else if (readAlpha(getStyle(), alphaKey, defAlpha) == 0) {
            map.put(alphaKey, 255);
        }
        notifyStyle(map);
    }

    private void onAlphaChanged(int progress) {
        int alpha = FileAlphaUtils.progressToAlpha(progress);
        // An unchanged opacity writes nothing and skips the VIP check, so repeated callbacks of
        // one drag cost nothing.
        if (alpha == readAlpha(getStyle(), alphaKey, defAlpha) || !allowed()) {
            return;
        }
        notifyStyle(alphaKey, alpha);
    }

    private boolean allowed() {
        // On refusal the stored style is shown again, undoing what the user moved.
        if (vip && !RaccoonComm.validVip(VipInfoProvider.getUserId(getContext()))) {
            onStyleChange(getStyle());
            return false;
        }
        return true;
    }

    static String colorKey(int index) {
        return "template_color_" + index;
    }

    static String alphaKey(int index) {
        return "template_color_alpha_" + index;
    }

    /** The stored colour as picked, or {@code def}. */
    static int readColor(WidgetStyle style, String colorKey, int def) {
        return (int) style.get(def, int.class, colorKey);
    }

    static int readAlpha(WidgetStyle style, String alphaKey, int def) {
        return (int) style.get(def, int.class, alphaKey);
    }

    /** The stored colour's RGB (or {@code rgb}) with the stored opacity (or {@code alpha}). */
    static int colorWithAlpha(WidgetStyle style, int index, int rgb, int alpha) {
        int color = readColor(style, colorKey(index), rgb);
        // The alpha byte comes from the opacity key and the RGB from the colour. For example,
        // colour 0xFF2196F3 with opacity 128 gives 0x802196F3. The mask keeps one byte, so opacity
        // 300 becomes 44.
        return (readAlpha(style, alphaKey(index), alpha) & 0xFF) << 24 | (color & 0xFFFFFF);
    }
}
