package unnamed;

import java.util.Objects;

public abstract class AbstractObservable implements CompletionSource {

	public abstract void subscribeActual(CompletionObserver observer);

	@Override
	public final void subscribe(CompletionObserver observer) {
		Objects.requireNonNull(observer, "observer is null");

		try {
			this.subscribeActual(observer);
		} catch (NullPointerException npe) {
			throw npe;
		} catch (Throwable ex) {
			FatalErrors.throwIfFatal(ex);
			ErrorHooks.onError(ex);
			NullPointerException e = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
			e.initCause(ex);
			throw e;
		}
	}
}
