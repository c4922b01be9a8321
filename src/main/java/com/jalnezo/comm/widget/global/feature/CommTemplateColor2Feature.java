package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import unnamed.CaseDispatcher;
import unnamed.ColorPickerDialog;
import unnamed.WidgetStyle;

/** The template colour 2 (a widget's third free colour), see {@link AbsCommTemplateColorFeature}. */
public class CommTemplateColor2Feature extends AbsCommTemplateColorFeature {

    public CommTemplateColor2Feature(String title) {
        // Index 2 uses the keys template_color_2 and template_color_alpha_2. This constructor sets
        // no vip or alphaTitle, so there is no seek bar unless alphaTitle is set before onInit.
        super(2);
        this.title = title;
    }

    @Override
    void bindColorListeners() {
        vb.colorPicker.setOnColorPickListener(new CaseDispatcher(22, this));
        vb.colorLibChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ColorPickerDialog(getContext(), new CaseDispatcher(22, CommTemplateColor2Feature.this)).show();
            }
        });
        vb.allTpChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This also stores opacity 0; see setTemplateColor.
                setTemplateColor(TRANSPARENT);
            }
        });
    }

    /** The stored colour's RGB (or {@code rgb}) with the stored opacity (or {@code alpha}). */
    public static int colorFor(WidgetStyle style, int rgb, int alpha) {
        return colorWithAlpha(style, 2, rgb, alpha);
    }
}
