/*
 * Immutable value holding an app's display name, package name and icon bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class AppBoxItem {

    public final String appName;

    public final String pkg;

    public final Bitmap icon;

    public AppBoxItem(String appName, String pkg, Bitmap icon) {
        this.appName = appName;
        this.pkg = pkg;
        this.icon = icon;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds AppBoxItem{appName='…', pkg='…'}; the icon bitmap is left out of the text.
        return RemoteViewBuilder.appendTwoStrings(new StringBuilder("AppBoxItem{appName='").append(appName).append("', pkg='"), pkg, "'}");
    }
}
