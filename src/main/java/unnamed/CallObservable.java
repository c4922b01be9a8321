/*
 * Adapts a RemoteCall into an Observable that emits one LoginResult and then completes, or signals
 * an error. Each subscription clones the call and wraps the clone in a CallObserver. That
 * CallObserver is both the Disposable handed to the observer and the callback passed to enqueue,
 * so disposing it cancels the clone.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CallObservable<T> extends Observable<LoginResult<T>> {

  public final RemoteCall<T> call;

  public CallObservable(PendingCall originalCall) {
    this.call = originalCall;
  }

  @Override
  public void subscribeActual(Observer<? super LoginResult<T>> observer) {
    // Cloning gives each subscriber its own call, so one Observable can be subscribed many times.
    RemoteCall<T> call = this.call.clone();
    CallObservable.CallObserver<T> em = new CallObservable.CallObserver<>(call, observer);
    observer.onSubscribe(em);
    // The observer may dispose inside onSubscribe; in that case the call is never enqueued.
    if (!em.disposed) {
      call.enqueue(em);
    }

  }

  public static final class CallObserver<T> implements Disposable, RemoteCallback<T> {

    public final RemoteCall<?> call;
    public final Observer<? super LoginResult<T>> observer;
    public volatile boolean disposed;
    public boolean terminated = false;

    public CallObserver(RemoteCall<?> call, Observer<? super LoginResult<T>> observer) {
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
      // A cancelled call reports no error, because dispose is what cancels the call.
      if (!call.isCanceled()) {
        try {
          this.observer.onError(throwable);
        } catch (Throwable exc) {
          Exceptions.throwIfFatal(exc);
          RxJavaPlugins.onError(new CompositeException(throwable, exc));
        }
      }

    }

    @Override
    public void onResponse(RemoteCall<T> call, LoginResult<T> response) {
      if (!this.disposed) {
        try {
          this.observer.onNext(response);
          // terminated records that onComplete was reached. A throw from onComplete then goes to
          // RxJavaPlugins instead of producing a second terminal onError.
          if (!this.disposed) {
            this.terminated = true;
            this.observer.onComplete();
          }
        } catch (Throwable error) {
          Exceptions.throwIfFatal(error);
          if (this.terminated) {
            RxJavaPlugins.onError(error);
          } else if (!this.disposed) {
            try {
              this.observer.onError(error);
            } catch (Throwable inner) {
              Exceptions.throwIfFatal(inner);
              RxJavaPlugins.onError(new CompositeException(error, inner));
            }
          }
        }

      }
    }
  }
}
