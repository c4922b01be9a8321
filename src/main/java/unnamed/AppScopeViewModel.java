package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnezo.jni.RaccoonComm;

/**
 * App-wide state of the user's purchase: {@link #vipState} whether the user has VIP, refreshed by
 * {@link #updateState}; {@link #getPurchaseCheckTime()} when a check last found that the user bought nothing.
 */
public class AppScopeViewModel extends ViewModel {

    /** A check is reused by a non-forced refresh for this long. */
    public static final long STATE_VALID_MS = 60L * 60 * 1000;

    public final MutableLiveData<Boolean> vipState = new MutableLiveData<>();

    public AppScopeViewModel() {
    }

    /**
     * Checks again whether the user has VIP (the licence check of the app, RaccoonComm) and publishes it;
     * {@code force} false reuses a check made within {@link #STATE_VALID_MS}.
     */
    public void updateState(boolean force) {
        long now = System.currentTimeMillis();
        long last = VersionSp.mmkv.getLong(VersionSp.KEY_STATE_REFRESH_TIME, 0L);
        if (!force && last > 0 && last <= now && now - last < STATE_VALID_MS && vipState.getValue() != null) {
            return;
        }
        boolean vip = RaccoonComm.isVip();
        VersionSp.mmkv.putLong(VersionSp.KEY_STATE_REFRESH_TIME, now);
        VersionSp.mmkv.putLong(VersionSp.KEY_PURCHASE_CHECK_TIME, vip ? 0L : now);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            vipState.setValue(vip);
        } else {
            vipState.postValue(vip);
        }
    }

    /** When the last check found that the user has bought nothing; 0 if never, or if the user has VIP. */
    public long getPurchaseCheckTime() {
        return VersionSp.mmkv.getLong(VersionSp.KEY_PURCHASE_CHECK_TIME, 0L);
    }
}
