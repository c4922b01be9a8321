package unnamed;

import android.text.format.DateUtils;

import com.tencent.mmkv.MMKV;

/**
 * The version store: the version whose "what's new" was seen ({@code version_code}), the day of the last version
 * check ({@value #KEY_VERSION_CHECK_DATE}), the latest version found, and when the app-wide state (the user's
 * purchase) was last refreshed.
 */
public final class VersionSp {

    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_VERSION_CHECK_DATE = "SP_KEY_VERSION_CHECK_DATE";
    public static final String KEY_NEWEST_VERSION_CODE = "newest_version_code";
    public static final String KEY_STATE_REFRESH_TIME = "state_refresh_time";
    public static final String KEY_PURCHASE_CHECK_TIME = "purchase_check_time";

    public static final MMKV mmkv = MMKV.mmkvWithID("version_sp");

    private VersionSp() {
    }

    /** Whether the app-wide state has not been refreshed today yet (AppScopeViewModel.updateState). */
    public static boolean isRemoteRefreshPending() {
        return !DateUtils.isToday(mmkv.getLong(KEY_STATE_REFRESH_TIME, 0L));
    }
}
