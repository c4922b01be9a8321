/*
 * Caches the first non-null result of a provider, using double-checked locking on a volatile field
 * so later calls skip the lock.
 */
package unnamed;

public final class LazyValue implements ValueProvider<Object> {
    public final ValueProvider provider;
    public volatile Object value;

    public LazyValue(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    Object object = provider.get();
                    // A null result throws NullPointerException and leaves value unset, so the
                    // next get calls the provider again.
                    java.util.Objects.requireNonNull(object);
                    value = object;
                }
            }
        }
        return value;
    }
}
