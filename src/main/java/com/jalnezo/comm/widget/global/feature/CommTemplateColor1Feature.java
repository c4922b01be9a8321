/*
 * Edits and reads the widget's template colour with index 1. Both constructors fix the index at 1
 * and fill the base class's title and optional VIP and opacity fields. bindColorListeners wires
 * the picker, the colour library dialog and the all-transparent chip, and colorFor reads back the
 * stored colour for drawing.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import unnamed.ClickDispatcher;
import unnamed.ColorPickerDialog;
import unnamed.TemplateColor1Listener;
import unnamed.WidgetStyle;

/** The template colour 1 (a widget's second free colour), see {@link AbsCommTemplateColorFeature}. */
public class CommTemplateColor1Feature extends AbsCommTemplateColorFeature {

    public CommTemplateColor1Feature(String title) {
        super(1);
        this.title = title;
    }

    public CommTemplateColor1Feature(String title, boolean vip, String alphaTitle, int defAlpha) {
        this(title);
        this.vip = vip;
        this.alphaTitle = alphaTitle;
        this.defAlpha = defAlpha;
    }

    @Override
    void bindColorListeners() {
        vb.colorPicker.setOnColorPickListener(new TemplateColor1Listener(this, 0));
        vb.colorLibChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ColorPickerDialog(getContext(), new ClickDispatcher(21, CommTemplateColor1Feature.this)).show();
            }
        });
        vb.allTpChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip skips the picker and dialog and stores TRANSPARENT directly through
                // setTemplateColor.
                setTemplateColor(TRANSPARENT);
            }
        });
    }

    /** The stored colour's RGB (or {@code rgb}) with the stored opacity (or {@code alpha}). */
    public static int colorFor(WidgetStyle style, int rgb, int alpha) {
        // Index 1 must match super(1), or the widget would read a different colour than this page
        // writes.
        return colorWithAlpha(style, 1, rgb, alpha);
    }

    public static int readColor(WidgetStyle style, int rgb, int alpha) {
        return colorFor(style, rgb, alpha);
    }
}
