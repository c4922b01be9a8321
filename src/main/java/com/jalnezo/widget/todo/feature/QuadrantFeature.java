package com.jalnezo.widget.todo.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureQuadrantBinding;

import unnamed.WidgetClickListener;
import unnamed.WidgetStyle;

/**
 * The four quadrants of the to-do widget: their titles (String {@code quadrant_title_0..3}, quadrant 0 right-top,
 * 1 left-top, 2 left-bottom, 3 right-bottom, as the axes of importance and urgency number them), their places
 * (int[] {@code sort}, both edited in QuadrantEditActivity) and whether done items of past days are deleted
 * (int {@code quadrant_auto_del}).
 */
public class QuadrantFeature extends AbsVBFeature<AppwidgetTodoViewFeatureQuadrantBinding> {

    public static final String KEY_TITLE = "quadrant_title_";
    public static final String KEY_AUTO_DELETE = "quadrant_auto_del";
    public static final String KEY_SORT = "sort";
    private static final String[] DEFAULT_TITLES = {"重要且紧急", "重要不紧急", "不重要不紧急", "紧急不重要"};

    @Override
    public void onInit(WidgetStyle style) {
        onStyleChange(style);
        vb.editTv.setOnClickListener(new WidgetClickListener(25, this));
        vb.autoDelSwitch.setOnCheckedChangeListener((button, checked) -> {
            int value = checked ? 1 : 0;
            if (value != getStyle().get(0, int.class, KEY_AUTO_DELETE)) {
                notifyStyle(KEY_AUTO_DELETE, value);
            }
        });
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        vb.titlesTv.setText(leftTopTitle(style) + " | " + rightTopTitle(style) + "\n"
                + leftBottomTitle(style) + " | " + rightBottomTitle(style));
        vb.autoDelSwitch.setChecked(style.get(0, int.class, KEY_AUTO_DELETE) != 0);
    }

    /** The title of quadrant {@code type} (0..3). */
    public static String title(WidgetStyle style, int type) {
        String title = style.get(DEFAULT_TITLES[type], String.class, KEY_TITLE + type);
        return title.isEmpty() ? DEFAULT_TITLES[type] : title;
    }

    public static String rightTopTitle(WidgetStyle style) {
        return title(style, 0);
    }

    public static String leftTopTitle(WidgetStyle style) {
        return title(style, 1);
    }

    public static String leftBottomTitle(WidgetStyle style) {
        return title(style, 2);
    }

    public static String rightBottomTitle(WidgetStyle style) {
        return title(style, 3);
    }
}
