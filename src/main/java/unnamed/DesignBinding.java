package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a widget class: its design page.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DesignBinding {
    /**
     * Kept at runtime so the design page class can be read from the widget class by reflection.
     */
    Class<? extends DesignFragment> value();
}
