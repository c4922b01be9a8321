/*
 * Supplies Glide with PNG bytes of an app's icon for an AppIconModel. When the model names an icon
 * pack, IconPackManager looks up an icon for that single package. If the pack has none, or no pack
 * is set, the installed application's own icon is drawn onto a new bitmap. The bitmap is
 * compressed to an in-memory PNG stream and handed to Glide's callback. Any exception is logged
 * and reported through onLoadFailed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class ApkIconDataFetcher implements DataFetcher<InputStream> {

    public final Context context;
    public final AppIconModel model;

    public ApkIconDataFetcher(Context context, AppIconModel model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            String iconPack = model.iconPack;
            String packageName = model.packageName;
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(iconPack)) {
                IconPackManager themeManager = new IconPackManager(context);
                // The lookups below take a list of packages and return a map, which is then read
                // back by this one package name.
                ArrayList<String> packageNames = new ArrayList<>(Arrays.asList(packageName));
                IconPackManager.IconPack iconPackInfo = themeManager.findIconPack(iconPack);
                Map appIconMap;
                // If the named pack can't be found, loadIcons runs over the same one-package list
                // instead.
                if (iconPackInfo != null) {
                    appIconMap = themeManager.loadPackIcons(iconPackInfo, packageNames);
                } else {
                    appIconMap = themeManager.loadIcons(packageNames);
                }
                IconPackManager.AppIcon appIconInfo = (IconPackManager.AppIcon) appIconMap.get(packageName);
                if (appIconInfo != null) {
                    bitmap = appIconInfo.toBitmap();
                }
            }
            // Fall back to the installed application's own icon
            if (bitmap == null) {
                PackageManager pm = context.getPackageManager();
                // A package that isn't installed throws NameNotFoundException, which the catch
                // below turns into onLoadFailed.
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                Drawable drawableIcon = pm.getApplicationIcon(applicationInfo);
                // Drawn at the drawable's intrinsic size. A drawable without one reports -1, which
                // makes createBitmap throw and so also ends in onLoadFailed.
                bitmap = Bitmap.createBitmap(drawableIcon.getIntrinsicWidth(), drawableIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawableIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawableIcon.draw(canvas);
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            InputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            callback.onDataReady(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error("glide load apk icon err pkg=" + model.packageName + ",iconPack=" + model.iconPack + " " + e.getMessage());
            callback.onLoadFailed(e);
        }
    }

    /**
     * Nothing to release: the stream only wraps an in-memory byte array.
     */
    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // LOCAL because the bytes come from the device's installed packages, not from the network.
        return DataSource.LOCAL;
    }
}
