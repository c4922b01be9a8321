package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

/**
 * The app's name for an RxJava {@link Observable}. Subclasses implement {@link #subscribeActual(StreamObserver)}.
 */
public abstract class IntervalObservable<T> extends Observable<T> {

    /** Ticks 0, 1, 2 … one {@code unit} apart (the first one {@code unit} after subscribing). */
    public static Observable<Long> interval(TimeUnit unit) {
        return Observable.interval(1, unit);
    }

    /** The same as {@link #map}. */
    public final <R> Observable<R> execute(Function<? super T, ? extends R> mapper) {
        return map(mapper);
    }

    protected abstract void subscribeActual(StreamObserver<? super T> observer);

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        subscribeActual(StreamObserver.of(observer));
    }
}
