package unnamed;

import com.example.raccoon.dialogwidget.app.App;

/** The app's run-time state. */
public final class AppEnvironment {

    private AppEnvironment() {
    }

    /** Whether the application has been created ({@link App#instance} is set). */
    public static boolean isReady() {
        return App.instance != null;
    }
}
