package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * What an {@link ActionCallback} hands its values to (RxJava's ObservableEmitter under the app's name).
 */
public interface AppEmitter {

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();

    /** An Observable that runs {@code source} for each subscriber, its values going to the subscriber. */
    static Observable<Object> create(ActionCallback source) {
        return Observable.create(emitter -> source.subscribe(new AppEmitter() {
            @Override
            public void onNext(Object value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.tryOnError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        }));
    }
}
