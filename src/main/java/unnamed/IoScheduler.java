package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** RxJava's I/O scheduler ({@link Schedulers#io()}). */
public final class IoScheduler {

    public static final Scheduler IO = Schedulers.io();

    /** The same as {@link #IO}. */
    public static final Scheduler INSTANCE = IO;

    private IoScheduler() {
    }
}
