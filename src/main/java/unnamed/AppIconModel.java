/*
 * Names an app icon to load by package, plus an optional icon pack that the one-argument
 * constructor leaves null.
 */
package unnamed;

public final class AppIconModel {

    public final String packageName;

    public String iconPack;

    public AppIconModel(String packageName) {
        this.packageName = packageName;
    }

    public AppIconModel(String packageName, String iconPack) {
        this.packageName = packageName;
        this.iconPack = iconPack;
    }
}
