package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalnezo.comm.widget.global.app.bean.VersionMeta;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Looks for a newer version of the app: the version record is a DNS TXT record (UiCallbackRouter case 4, asking
 * the DNS server of DnsResolver's setting). The answer reaches the callback on the main thread: whether the
 * published version is newer than this app's, with its {@link VersionMeta}; an error when the server failed or
 * has no record. A server that does not answer at all is reported and the callback is not called.
 */
public final class VersionChecker {

    public Disposable disposable;

    public interface VersionCheckCallback {
        void checkNewVersionResult(boolean hasNewVersion, Object data);

        void checkNewVersionError(Throwable throwable);
    }

    /** The same as {@link #checkNewVersion}. */
    public void check(VersionCheckCallback callback) {
        checkNewVersion(callback);
    }

    /** Starts a check (a check still running is dropped). */
    public void checkNewVersion(VersionCheckCallback callback) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = AppEmitter.create(new UiCallbackRouter(4))
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(data -> {
                    VersionMeta meta = (VersionMeta) data;
                    VersionSp.mmkv.putLong(VersionSp.KEY_VERSION_CHECK_DATE, System.currentTimeMillis());
                    VersionSp.mmkv.putInt(VersionSp.KEY_NEWEST_VERSION_CODE, meta.getVersionCode());
                    callback.checkNewVersionResult(meta.getVersionCode() > currentVersionCode(), meta);
                }, callback::checkNewVersionError);
    }

    /** This app's version code (the manifest's). */
    public static int currentVersionCode() {
        Context context = AppContextProvider.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
