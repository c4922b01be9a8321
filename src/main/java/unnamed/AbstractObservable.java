/*
 * A template for Completable sources. subscribe checks the observer, then hands it to the
 * subclass's subscribeActual. Any other non-fatal failure is first reported through
 * RxJavaPlugins.onError and then rethrown as a NullPointerException whose cause is the original
 * error.
 */
package unnamed;

import java.util.Objects;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class AbstractObservable implements CompletableSource {

	public abstract void subscribeActual(CompletableObserver observer);

	@Override
	public final void subscribe(CompletableObserver observer) {
		Objects.requireNonNull(observer, "observer is null");

		try {
			this.subscribeActual(observer);
		} catch (NullPointerException npe) {
			throw npe;
		} catch (Throwable ex) {
			Exceptions.throwIfFatal(ex);
			RxJavaPlugins.onError(ex);
			NullPointerException e = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
			e.initCause(ex);
			throw e;
		}
	}
}
