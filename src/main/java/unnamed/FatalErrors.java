package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;

/** RxJava's {@link Exceptions#throwIfFatal}, under the app's name. */
public final class FatalErrors {

    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
