/*
 * RxJava scheduler that hands out a new NewThreadWorker on each createWorker call. Every worker
 * draws its thread from one shared static factory, so each worker runs tasks on its own executor
 * thread.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {

    public static final RxThreadFactory NEW_THREAD_FACTORY;

    static {
        // The priority comes from the rx3.newthread-priority system property, defaulting to 5 and
        // clamped to the range 1..10. For example, 15 becomes 10 and 0 becomes 1.
        RxThreadFactory factory = new RxThreadFactory("RxNewThreadScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx3.newthread-priority", 5).intValue())));
        NEW_THREAD_FACTORY = factory;
    }

    public final ThreadFactory threadFactory = NEW_THREAD_FACTORY;

    public NewThreadScheduler() {

    }

    @Override
    public final Worker createWorker() {
        ThreadFactory factory = threadFactory;
        NewThreadWorker worker = new NewThreadWorker(factory);
        return worker;
    }
}
