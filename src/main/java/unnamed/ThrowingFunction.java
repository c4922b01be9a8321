/*
 * Redeclares RxJava's Function.apply, which already allows Throwable, so a single lambda fits both
 * types.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {

	R apply(T t) throws Throwable;
}
