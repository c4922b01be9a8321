/*
 * Handles template colour slot 0 on the shared colour base, with the colour under KEY and its
 * opacity stored separately under ALPHA_KEY. The three constructors chain, and each adds inherited
 * fields: the title, then vip, then the alpha title and default alpha. bindColorListeners wires up
 * the colour picker, colorLibChip and allTpChip. The static readers give widget code the stored
 * values without an instance, and several aliases simply forward to readColor and colorOf.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import unnamed.ClickDispatcher;
import unnamed.ColorPickerDialog;
import unnamed.TemplateColor0Listener;
import unnamed.ViewClickHandler;
import unnamed.WidgetStyle;

/** The template colour 0 (a widget's accent colour), see {@link AbsCommTemplateColorFeature}. */
public class CommTemplateColor0Feature extends AbsCommTemplateColorFeature {

    public static final String KEY = "template_color_0";
    public static final String ALPHA_KEY = "template_color_alpha_0";

    public CommTemplateColor0Feature(String title) {
        // 0 is the slot index, the same one passed to TemplateColor0Listener and to colorWithAlpha
        // below.
        super(0);
        this.title = title;
    }

    public CommTemplateColor0Feature(String title, boolean vip) {
        this(title);
        this.vip = vip;
    }

    public CommTemplateColor0Feature(String title, boolean vip, String alphaTitle, int defAlpha) {
        this(title, vip);
        this.alphaTitle = alphaTitle;
        this.defAlpha = defAlpha;
    }

    @Override
    void bindColorListeners() {
        vb.colorPicker.setOnColorPickListener(new TemplateColor0Listener(this, 0));
        vb.colorLibChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new ColorPickerDialog, whose result goes through
                // ClickDispatcher 20 to this feature.
                new ColorPickerDialog(getContext(), new ClickDispatcher(20, CommTemplateColor0Feature.this)).show();
            }
        });
        vb.allTpChip.setOnClickListener(new ViewClickHandler(19, this));
    }

    /** The stored colour as picked (with its own alpha), or {@code def}. */
    public static int readColor(WidgetStyle style, int def) {
        // Forwards to the parent's keyed reader with this slot's KEY.
        return readColor(style, KEY, def);
    }

    /**
     * readTemplateColor, getTemplateColor and templateColor all return exactly readColor(style,
     * def).
     */
    public static int readTemplateColor(WidgetStyle style, int def) {
        return readColor(style, def);
    }

    public static int getTemplateColor(WidgetStyle style, int def) {
        return readColor(style, def);
    }

    public static int templateColor(WidgetStyle style, int def) {
        return readColor(style, def);
    }

    /** The stored opacity 0..255, or {@code def}. */
    public static int readAlpha(WidgetStyle style, int def) {
        return readAlpha(style, ALPHA_KEY, def);
    }

    /** The stored colour's RGB (or {@code rgb}) with the stored opacity (or {@code alpha}). */
    public static int colorOf(WidgetStyle style, int rgb, int alpha) {
        // Slot 0 here matches the index given to the parent constructor.
        return colorWithAlpha(style, 0, rgb, alpha);
    }

    /**
     * getColor, getColorWithAlpha and colorFor all return exactly colorOf(style, rgb, alpha).
     */
    public static int getColor(WidgetStyle style, int rgb, int alpha) {
        return colorOf(style, rgb, alpha);
    }

    public static int getColorWithAlpha(WidgetStyle style, int rgb, int alpha) {
        return colorOf(style, rgb, alpha);
    }

    public static int colorFor(WidgetStyle style, int rgb, int alpha) {
        return colorOf(style, rgb, alpha);
    }
}
