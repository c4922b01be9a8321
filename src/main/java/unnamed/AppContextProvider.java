package unnamed;

import android.content.Context;

import com.jalnezo.comm.widget.global.app.BaseApp;

/**
 * The application context, for code that has no context of its own.
 */
public final class AppContextProvider {

    private AppContextProvider() {
    }

    public static Context get() {
        return BaseApp.instance;
    }

    public static Context getContext() {
        return get();
    }

    public static Context context() {
        return get();
    }

    public static Context getAppContext() {
        return get();
    }

    public static Context appContext() {
        return get();
    }
}
