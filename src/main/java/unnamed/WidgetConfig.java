package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * What a widget class is: its id (the widget type), name, description, preview and home-screen size in
 * cells, search id and tags, and whether it is for VIP users.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WidgetConfig {
    int widgetId();

    String widgetName();

    String widgetDescription();

    int previewWidth();

    int previewHeight();

    int needWidth() default 0;

    int needHeight() default 0;

    int searchId();

    String[] tags() default {};

    boolean needVip() default false;
}
