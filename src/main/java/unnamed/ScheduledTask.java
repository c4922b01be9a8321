package unnamed;

/**
 * A delayed piece of work that carries the value it acts on (posted with
 * {@link com.xxxlin.core.BaseApplication#postDelayed}, dropped with {@link com.xxxlin.core.BaseApplication#cancel}).
 */
public abstract class ScheduledTask<T> implements Runnable {

    public final T value;

    protected ScheduledTask(T value) {
        this.value = value;
    }
}
