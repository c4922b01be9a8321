/*
 * Gets app icons either from the apps themselves or from an installed icon pack. findIconPack only
 * checks that the package is installed and wraps its name. loadPackIcons then reads that package's
 * appfilter XML, takes the package name from each item's component attribute and resolves its
 * drawable name in the pack's resources. Both loaders return maps keyed by package name that leave
 * out apps they cannot resolve, and toBitmap renders any icon.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App icons from an installed icon pack, by the launchers' convention: the pack's {@code res/xml/appfilter}
 * maps components ({@code ComponentInfo{pkg/activity}}) to its drawables.
 */
public final class IconPackManager {

    private final Context context;

    public IconPackManager(Context context) {
        this.context = context;
    }

    /** An installed icon pack. */
    public static final class IconPack {
        public final String packageName;

        public IconPack(String packageName) {
            this.packageName = packageName;
        }
    }

    /** An app's icon. */
    public static final class AppIcon {
        public final Drawable drawable;

        public AppIcon(Drawable drawable) {
            this.drawable = drawable;
        }

        public Bitmap toBitmap() {
            // A drawable without an intrinsic size reports -1, so each side is clamped to at least
            // 1 pixel, which createBitmap needs; such a drawable becomes a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /** The icon pack of that package name, or null where it is not installed. */
    public IconPack findIconPack(String packageName) {
        try {
            // Flag 0 asks for no extra details; the call serves only to throw
            // NameNotFoundException when the package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return new IconPack(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The pack's icons of these apps, by package name (the apps it has no icon for are left out). */
    public Map<String, AppIcon> loadPackIcons(IconPack pack, List<String> packageNames) {
        Map<String, AppIcon> icons = new HashMap<>();
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(pack.packageName);
            int filterId = res.getIdentifier("appfilter", "xml", pack.packageName);
            // getIdentifier gives 0 when the pack has no xml/appfilter resource, so an empty map
            // comes back.
            if (filterId == 0) {
                return icons;
            }
            XmlResourceParser parser = res.getXml(filterId);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                // Traced on "ComponentInfo{com.app/com.app.Main}": open is 12 and slash is 20, so
                // substring(13, 20) yields com.app. Items with no brace, with a slash before the
                // brace or with no drawable are skipped.
                int open = component == null ? -1 : component.indexOf('{');
                int slash = component == null ? -1 : component.indexOf('/');
                if (drawable == null || open < 0 || slash < open) {
                    continue;
                }
                String packageName = component.substring(open + 1, slash);
                int drawableId = res.getIdentifier(drawable, "drawable", pack.packageName);
                // Only requested packages are kept, and the first matching item wins, so later
                // items for another activity of the same app are ignored; a drawable name the pack
                // lacks (id 0) is skipped.
                if (packageNames.contains(packageName) && !icons.containsKey(packageName) && drawableId != 0) {
                    icons.put(packageName, new AppIcon(res.getDrawable(drawableId, null)));
                }
            }
        } catch (Exception e) {
            // Any failure while reading the pack is logged, and the icons found up to that point
            // are still returned.
            AppLog.error("icon pack " + pack.packageName + ": " + e);
        }
        return icons;
    }

    /** The apps' own icons, by package name (the apps not installed are left out). */
    public Map<String, AppIcon> loadIcons(List<String> packageNames) {
        Map<String, AppIcon> icons = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        for (String packageName : packageNames) {
            try {
                icons.put(packageName, new AppIcon(pm.getApplicationIcon(packageName)));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return icons;
    }
}
