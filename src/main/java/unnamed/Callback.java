package unnamed;

/** A listener that is handed one value (BatteryMonitor's listeners get each new {@link BatteryInfo}). */
public abstract class Callback<T> {
    public abstract void call(T t);
}
