/*
 * RxJava filter that passes String values and null, and rejects every other object.
 */
package unnamed;

public final class StringOrNullPredicate implements io.reactivex.rxjava3.functions.Predicate<Object> {

    @Override
    public final boolean test(Object o) {
        return o instanceof String || o == null;
    }
}
