package unnamed;

import com.example.raccoon.dialogwidget.app.config.SpanSize;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.SDKWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A widget class as the Discover and Home lists show it: the grid cell it takes ({@link SpanSize}, of a
 * 6-column grid) and the group it is listed under.
 */
public final class DiscoverItem {
    public final Class<? extends SDKWidget> widgetClass;
    public final SpanSize spanSize;

    public DiscoverItem(Class<? extends SDKWidget> widgetClass, SpanSize spanSize) {
        this.widgetClass = widgetClass;
        this.spanSize = spanSize;
    }

    /** The widget in the grid cell that fits its preview size. */
    public DiscoverItem(Class<? extends SDKWidget> widgetClass) {
        this(widgetClass, spanOf(widgetClass.getAnnotation(WidgetConfig.class)));
    }

    public Class<? extends SDKWidget> getWidgetClass() {
        return widgetClass;
    }

    public WidgetConfig getConfig() {
        return widgetClass.getAnnotation(WidgetConfig.class);
    }

    /** How many of the 6 grid columns the preview takes. */
    public int getDiscoverSpanSize() {
        return spanSize.w;
    }

    public WidgetGroupEnum getGroup() {
        return groupOf(widgetClass);
    }

    /** Every widget of the app, in the order of {@link WidgetTypeEnumPlus}. */
    public static List<DiscoverItem> all() {
        List<DiscoverItem> result = new ArrayList<>();
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.values()) {
            result.add(new DiscoverItem(type.widgetClass));
        }
        return result;
    }

    /**
     * The grid cell of a preview of {@code previewWidth x previewHeight} home-screen cells: small widgets
     * take a third of the row, 4-wide ones two thirds, the large ones the whole row.
     */
    public static SpanSize spanOf(WidgetConfig config) {
        int w = config.previewWidth();
        int h = config.previewHeight();
        if (w <= 2) {
            return SpanSize.D2x2;
        }
        if (w == 3) {
            return h >= 3 ? SpanSize.D3x3 : SpanSize.D3x2;
        }
        if (w == 4 && h <= 2) {
            return SpanSize.D4x2;
        }
        if (w >= 5 && h <= 2) {
            return SpanSize.D6x2;
        }
        if (w >= 5 && h == 3) {
            return SpanSize.D6x3;
        }
        return SpanSize.D6x6;
    }

    /**
     * The Discover group of a widget class, from what its tags say it is for, else from the package it
     * lives in (com.jalnezo.widget.&lt;area&gt;), else from its name.
     */
    public static WidgetGroupEnum groupOf(Class<?> widgetClass) {
        WidgetConfig config = widgetClass.getAnnotation(WidgetConfig.class);
        List<String> tags = config == null ? new ArrayList<String>() : Arrays.asList(config.tags());
        if (tags.contains("考公")) {
            return WidgetGroupEnum.GONG;
        }
        if (tags.contains("工作") || tags.contains("牛马")) {
            return WidgetGroupEnum.WORK;
        }
        if (tags.contains("倒计时")) {
            return WidgetGroupEnum.COUNT_TIME;
        }
        if (tags.contains("有趣")) {
            return WidgetGroupEnum.CHAT;
        }
        String pkg = widgetClass.getPackage() == null ? "" : widgetClass.getPackage().getName();
        String prefix = "com.jalnezo.widget.";
        String area = pkg.startsWith(prefix) ? pkg.substring(prefix.length()).split("\\.")[0] : "";
        switch (area) {
            case "calendar":
                return WidgetGroupEnum.CALENDAR;
            case "mihoyo":
            case "game":
                return WidgetGroupEnum.GAME;
            case "picture":
                return WidgetGroupEnum.DECORATE;
            case "system":
                return WidgetGroupEnum.SYSTEM;
            case "time":
                return WidgetGroupEnum.TIME;
            case "clock":
                return WidgetGroupEnum.CLOCK;
            case "todo":
                return WidgetGroupEnum.TODO;
            case "weather":
                return WidgetGroupEnum.WEATHER;
            case "music":
                return WidgetGroupEnum.MUSIC;
            default:
                break;
        }
        String name = widgetClass.getSimpleName();
        if (name.startsWith("ZiTie")) {
            return WidgetGroupEnum.TEXT;
        }
        if (name.startsWith("Term")) {
            return WidgetGroupEnum.SYSTEM;
        }
        if (name.startsWith("Fan")) {
            return WidgetGroupEnum.CHAT;
        }
        return WidgetGroupEnum.TOOL;
    }
}
