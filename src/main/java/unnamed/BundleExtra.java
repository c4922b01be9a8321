package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a parameter of a command method (see MappingManager): filled from the intent's extras bundle entry named {@code value},
 * or {@code defVal} when it is missing.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BundleExtra {
    String value();

    String defVal() default "";
}
