package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

public final class CallObservable<T> extends IntervalObservable<LoginResult<T>> {

  public final RemoteCall<T> call;

  public CallObservable(PendingCall originalCall) {
    this.call = originalCall;
  }

  @Override
  public void subscribeActual(StreamObserver<? super LoginResult<T>> observer) {
    RemoteCall<T> call = this.call.clone();
    CallObservable.CallObserver<T> em = new CallObservable.CallObserver<>(call, observer);
    observer.onSubscribe(em);
    if (!em.disposed) {
      call.enqueue(em);
    }

  }

  public static final class CallObserver<T> implements Disposable, RemoteCallback<T> {

    public final RemoteCall<?> call;
    public final StreamObserver<? super LoginResult<T>> observer;
    public volatile boolean disposed;
    public boolean terminated = false;

    public CallObserver(RemoteCall<?> call, StreamObserver<? super LoginResult<T>> observer) {
      this.call = call;
      this.observer = observer;
    }

    @Override
    public void dispose() {
      this.disposed = true;
      this.call.cancel();
    }

    @Override
    public boolean isDisposed() {
      return this.disposed;
    }

    @Override
    public void onFailure(RemoteCall<T> call, Throwable throwable) {
      if (!call.isCanceled()) {
        try {
          this.observer.onError(throwable);
        } catch (Throwable exc) {
          FatalErrors.throwIfFatal(exc);
          ErrorHooks.onError(new CompositeException(throwable, exc));
        }
      }

    }

    @Override
    public void onResponse(RemoteCall<T> call, LoginResult<T> response) {
      if (!this.disposed) {
        try {
          this.observer.onNext(response);
          if (!this.disposed) {
            this.terminated = true;
            this.observer.onComplete();
          }
        } catch (Throwable error) {
          FatalErrors.throwIfFatal(error);
          if (this.terminated) {
            ErrorHooks.onError(error);
          } else if (!this.disposed) {
            try {
              this.observer.onError(error);
            } catch (Throwable inner) {
              FatalErrors.throwIfFatal(inner);
              ErrorHooks.onError(new CompositeException(error, inner));
            }
          }
        }

      }
    }
  }
}
