package unnamed;

/**
 * A holder of a widget layout's views: the WidgetContext they belong to.
 */
public interface ContextHolder {
    WidgetContext getContext();
}
