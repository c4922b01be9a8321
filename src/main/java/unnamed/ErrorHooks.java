package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** RxJava's {@link RxJavaPlugins#onError}, under the app's name: an error no observer can take. */
public final class ErrorHooks {

    private ErrorHooks() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
