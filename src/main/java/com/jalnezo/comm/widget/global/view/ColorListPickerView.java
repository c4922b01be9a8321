/*
 * Builds a vertical stack of horizontal rows of round swatch views from the colour array, each
 * swatch holding its colour as its view tag. A tap stores that colour as current, redraws every
 * swatch's ring, then tells the listener; setCurrentColor only redraws and tells no one.
 * refreshSelection reads each child as a row of tagged swatches, so rebuild must be the only code
 * that adds views.
 */
package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Rows of colour swatches; a tap picks that colour. The swatch of {@link #setCurrentColor the current colour} is
 * ringed.
 */
public class ColorListPickerView extends LinearLayout {

    /** Hears the picked colour. */
    public interface ColorPickListener {
        void onColorPicked(int color);
    }

    /** White, black, greys, then the hues of the Material palette (500). */
    public static final int[] DEFAULT_COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFF607D8B, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548,
    };

    private static final int COLUMNS = 8;
    private static final int SWATCH_SIZE_DP = 28;
    private static final int SWATCH_MARGIN_DP = 4;
    private static final int STROKE_COLOR = 0x33000000;
    private static final int SELECTED_STROKE_COLOR = 0xFF2196F3;

    /**
     * Points at DEFAULT_COLORS until setColors stores a copy of the caller's array.
     */
    private int[] colors = DEFAULT_COLORS;
    private ColorPickListener listener;
    /**
     * Null until a colour is set or tapped, so at first no swatch is ringed.
     */
    private Integer currentColor;

    public ColorListPickerView(Context context) {
        this(context, null);
    }

    public ColorListPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rebuild();
    }

    public void setOnColorPickListener(ColorPickListener listener) {
        this.listener = listener;
    }

    /** Rings the swatch of {@code color} (compared without its alpha). */
    public void setCurrentColor(int color) {
        currentColor = color;
        refreshSelection();
    }

    /** The colours to offer, in rows of {@value #COLUMNS}. */
    public void setColors(int[] colors) {
        // The clone keeps later writes to the caller's array from reaching the swatches; a null
        // array throws here.
        this.colors = colors.clone();
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int size = dp(SWATCH_SIZE_DP);
        int margin = dp(SWATCH_MARGIN_DP);
        LinearLayout row = null;
        for (int i = 0; i < colors.length; i++) {
            // A new row opens at every multiple of COLUMNS: with the 16 defaults, indices 0 and 8
            // start two full rows, while 10 colours give rows of 8 and 2.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // A final copy, so each click listener keeps its own swatch's colour.
            final int color = colors[i];
            View swatch = new View(getContext());
            swatch.setTag(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentColor = color;
                    refreshSelection();
                    if (listener != null) {
                        listener.onColorPicked(color);
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }
        // Keeps the current colour ringed after the swatches are rebuilt.
        refreshSelection();
    }

    private void refreshSelection() {
        for (int r = 0; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View swatch = row.getChildAt(c);
                int color = (Integer) swatch.getTag();
                // Compares RGB only, and rings nothing when the current colour's alpha is 0:
                // 0x80F44336 rings the 0xFFF44336 swatch, but 0x00FFFFFF rings no swatch.
                boolean selected = currentColor != null && (currentColor & 0xFFFFFF) == (color & 0xFFFFFF)
                        && Color.alpha(currentColor) != 0;
                // Each refresh gives every swatch a new oval: a 3dp blue stroke when selected,
                // otherwise a 1dp faint one.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(color);
                drawable.setStroke(dp(selected ? 3 : 1), selected ? SELECTED_STROKE_COLOR : STROKE_COLOR);
                swatch.setBackground(drawable);
            }
        }
    }

    private int dp(int value) {
        // Rounds dp to pixels: 28dp at density 2.75 gives 77.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
