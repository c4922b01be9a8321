package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.Map;

public final class ViewFinder {

    /** A widget frame for each corner radius 0..32 dp, by radius. */
    public static final int[] RADIUS_ICONS = {
            R.drawable.comm_radius_frame_0,
            R.drawable.comm_radius_frame_1,
            R.drawable.comm_radius_frame_2,
            R.drawable.comm_radius_frame_3,
            R.drawable.comm_radius_frame_4,
            R.drawable.comm_radius_frame_5,
            R.drawable.comm_radius_frame_6,
            R.drawable.comm_radius_frame_7,
            R.drawable.comm_radius_frame_8,
            R.drawable.comm_radius_frame_9,
            R.drawable.comm_radius_frame_10,
            R.drawable.comm_radius_frame_11,
            R.drawable.comm_radius_frame_12,
            R.drawable.comm_radius_frame_13,
            R.drawable.comm_radius_frame_14,
            R.drawable.comm_radius_frame_15,
            R.drawable.comm_radius_frame_16,
            R.drawable.comm_radius_frame_17,
            R.drawable.comm_radius_frame_18,
            R.drawable.comm_radius_frame_19,
            R.drawable.comm_radius_frame_20,
            R.drawable.comm_radius_frame_21,
            R.drawable.comm_radius_frame_22,
            R.drawable.comm_radius_frame_23,
            R.drawable.comm_radius_frame_24,
            R.drawable.comm_radius_frame_25,
            R.drawable.comm_radius_frame_26,
            R.drawable.comm_radius_frame_27,
            R.drawable.comm_radius_frame_28,
            R.drawable.comm_radius_frame_29,
            R.drawable.comm_radius_frame_30,
            R.drawable.comm_radius_frame_31,
            R.drawable.comm_radius_frame_32,
    };

    private ViewFinder() {
    }

    /** Whether Discover lists the MIUI group: only on Xiaomi's systems (MIUI / HyperOS), whose widgets it holds. */
    public static boolean showMiuiGroup() {
        String manufacturer = android.os.Build.MANUFACTURER == null ? "" : android.os.Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("xiaomi")) {
            return true;
        }
        try {
            Object miui = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, "ro.miui.ui.version.name", "");
            return miui != null && !miui.toString().isEmpty();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    /** The style key of the widget's text colour (CommFontColorFeature's). */
    private static final String FONT_COLOR_KEY = "font_color";

    /** The widget's text colour: the style's, else the default one (white at night). */
    public static int textColor(WidgetResources res) {
        return textColorOr(res, res.night ? 0xFFFFFFFF : ColorUtils.defaultColor());
    }

    /** The style's text colour, else {@code def} (an RGB without alpha is taken as opaque). */
    public static int textColorOr(WidgetResources res, int def) {
        return readTextColor(res.style, def);
    }

    public static int readTextColor(WidgetStyle style, int def) {
        if ((def >>> 24) == 0) {
            def |= 0xFF000000;
        }
        return style.get(def, int.class, FONT_COLOR_KEY);
    }

    /** Keeps {@code imageView} in the view map under {@code key} and makes the frame {@code viewId}. */
    public static RVFrameLayout putImageKeyAsFrame(int key, Map<Integer, ? super RVImageView> map, RVImageView imageView,
                                                   WidgetContext context, int viewId) {
        map.put(key, imageView);
        return new RVFrameLayout(context, viewId);
    }

    /** Keeps {@code imageView} in the view map under {@code key} and makes the image {@code viewId}. */
    public static RVImageView putImageKeyAsImage(int key, Map<Integer, ? super RVImageView> map, RVImageView imageView,
                                                 WidgetContext context, int viewId) {
        map.put(key, imageView);
        return new RVImageView(context, viewId);
    }

    /**
     * Inflates the view binding that {@code owner}'s class names as its first type argument (the VB of a
     * BaseAppActivity, AbsVBFeature or binding fragment) through its static inflate(inflater, parent, false).
     */
    @SuppressWarnings("unchecked")
    public static <VB extends BindingHolder> VB inflateBinding(Object owner, LayoutInflater inflater, ViewGroup parent) {
        Type type = owner.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    /** The view of that id in {@code root}'s tree (root itself excluded), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
