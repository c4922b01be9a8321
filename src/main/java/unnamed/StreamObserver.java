package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** The app's name for an RxJava {@link Observer}; {@link RxObserver} is the same for any value. */
public interface StreamObserver<T> extends Observer<T> {

    /** The observer as the app's type: itself when it is one already. */
    @SuppressWarnings("unchecked")
    static <T> StreamObserver<T> of(Observer<T> observer) {
        if (observer instanceof StreamObserver) {
            return (StreamObserver<T>) observer;
        }
        return new StreamObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        };
    }
}
