package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** The main-thread scheduler of RxAndroid ({@link AndroidSchedulers#mainThread()}). */
public final class MainScheduler {

    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /** The same as {@link #mainThread()}. */
    public static Scheduler create() {
        return mainThread();
    }

    /** The same as {@link #mainThread()}. */
    public static Scheduler get() {
        return mainThread();
    }
}
