package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Weather icons. The icon set ("dw") is drawn after Seniverse's (心知) codes 0..38 and 99 (unknown); a provider
 * names its own codes: "xinzhi" gives those numbers, "def" (tianqiapi) gives qing, yun, yin, yu, lei, xue, wu,
 * shachen, bingbao.
 */
public final class WeatherIconRes {
    private WeatherIconRes() {
    }

    /** Seniverse code → icon; the last one is 99 (unknown). */
    private static final int[] ICONS = {
            R.drawable.appwidget_weather_ic_weather_0_2x, R.drawable.appwidget_weather_ic_weather_1_2x, R.drawable.appwidget_weather_ic_weather_2_2x,
            R.drawable.appwidget_weather_ic_weather_3_2x, R.drawable.appwidget_weather_ic_weather_4_2x, R.drawable.appwidget_weather_ic_weather_5_2x,
            R.drawable.appwidget_weather_ic_weather_6_2x, R.drawable.appwidget_weather_ic_weather_7_2x, R.drawable.appwidget_weather_ic_weather_8_2x,
            R.drawable.appwidget_weather_ic_weather_9_2x, R.drawable.appwidget_weather_ic_weather_10_2x, R.drawable.appwidget_weather_ic_weather_11_2x,
            R.drawable.appwidget_weather_ic_weather_12_2x, R.drawable.appwidget_weather_ic_weather_13_2x, R.drawable.appwidget_weather_ic_weather_14_2x,
            R.drawable.appwidget_weather_ic_weather_15_2x, R.drawable.appwidget_weather_ic_weather_16_2x, R.drawable.appwidget_weather_ic_weather_17_2x,
            R.drawable.appwidget_weather_ic_weather_18_2x, R.drawable.appwidget_weather_ic_weather_19_2x, R.drawable.appwidget_weather_ic_weather_20_2x,
            R.drawable.appwidget_weather_ic_weather_21_2x, R.drawable.appwidget_weather_ic_weather_22_2x, R.drawable.appwidget_weather_ic_weather_23_2x,
            R.drawable.appwidget_weather_ic_weather_24_2x, R.drawable.appwidget_weather_ic_weather_25_2x, R.drawable.appwidget_weather_ic_weather_26_2x,
            R.drawable.appwidget_weather_ic_weather_27_2x, R.drawable.appwidget_weather_ic_weather_28_2x, R.drawable.appwidget_weather_ic_weather_29_2x,
            R.drawable.appwidget_weather_ic_weather_30_2x, R.drawable.appwidget_weather_ic_weather_31_2x, R.drawable.appwidget_weather_ic_weather_32_2x,
            R.drawable.appwidget_weather_ic_weather_33_2x, R.drawable.appwidget_weather_ic_weather_34_2x, R.drawable.appwidget_weather_ic_weather_35_2x,
            R.drawable.appwidget_weather_ic_weather_36_2x, R.drawable.appwidget_weather_ic_weather_37_2x, R.drawable.appwidget_weather_ic_weather_38_2x,
            R.drawable.appwidget_weather_ic_weather_99_2x
    };

    /** The icon of {@code code} as {@code provider} gives it, in the icon set {@code set}. */
    public static int getIconRes(String set, String provider, String code) {
        int seniverse = "xinzhi".equals(provider) ? parse(code) : fromTianqi(code);
        if (seniverse < 0 || seniverse > 38) {
            return ICONS[ICONS.length - 1];
        }
        return ICONS[seniverse];
    }

    /** A tianqiapi condition code as a Seniverse code (-1: unknown). */
    public static int fromTianqi(String code) {
        if (code == null) {
            return -1;
        }
        switch (code) {
            case "qing": return 0;
            case "yun": return 4;
            case "yin": return 9;
            case "yu": return 13;
            case "lei": return 11;
            case "bingbao": return 12;
            case "xue": return 22;
            case "wu": return 30;
            case "shachen": return 27;
            default: return parse(code);
        }
    }

    /**
     * The kind of a weather code of either provider: qing, yun, yin, yu, lei, xue, wu, shachen, or "" when unknown.
     */
    public static String kindOf(String code) {
        int c = fromTianqi(code);
        if (c < 0) {
            return "";
        }
        if (c <= 3 || c == 38) {
            return "qing";
        }
        if (c <= 8) {
            return "yun";
        }
        if (c == 9) {
            return "yin";
        }
        if (c == 11 || c == 12) {
            return "lei";
        }
        if (c <= 19) {
            return "yu";
        }
        if (c <= 25) {
            return "xue";
        }
        if (c <= 29) {
            return "shachen";
        }
        if (c <= 31) {
            return "wu";
        }
        return "yin";
    }

    private static int parse(String code) {
        try {
            return Integer.parseInt(code.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
