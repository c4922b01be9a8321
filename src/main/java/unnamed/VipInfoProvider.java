package unnamed;

import android.content.Context;

import com.jalnezo.jni.ValidVipCallback;
import com.xxxlin.core.utils.ToastUtils;

/**
 * The callback handed to {@link com.jalnezo.jni.RaccoonComm#validVip(ValidVipCallback)}: told that the user is
 * not VIP, it says so. (A login / VIP dialog is to replace the toast.) The four names are one accessor.
 */
public final class VipInfoProvider {

    static final String NEED_VIP = "该功能需要开通VIP";

    private VipInfoProvider() {
    }

    public static ValidVipCallback getUserId(Context context) {
        return new ValidVipCallback() {
            @Override
            public void callback(boolean vip) {
                if (!vip) {
                    ToastUtils.show(NEED_VIP);
                }
            }
        };
    }

    public static ValidVipCallback getVipInfo(Context context) {
        return getUserId(context);
    }

    public static ValidVipCallback get(Context context) {
        return getUserId(context);
    }

    public static ValidVipCallback current(Context context) {
        return getUserId(context);
    }
}
