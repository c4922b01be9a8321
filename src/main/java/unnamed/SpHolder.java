package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's settings store (MMKV's default store, where the privacy consent is kept too) under the names its
 * callers use: {@link #mmkv}, {@link #prefs} / {@link #getPrefs()} and {@link #editor} are one store.
 */
public final class SpHolder {

    public static final MMKV mmkv = MMKV.defaultMMKV();
    public static final MMKV prefs = mmkv;
    public static final MMKV editor = mmkv;

    private SpHolder() {
    }

    public static MMKV getPrefs() {
        return prefs;
    }
}
