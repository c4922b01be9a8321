package unnamed;

/** A component's lifecycle type (ComponentLifecycle extends it with the lifecycle callbacks). */
public interface Lifecycle {
}
