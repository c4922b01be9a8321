package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a parameter of a command method (see MappingManager): filled from the intent's extra named {@code value},
 * or {@code defVal} when it is missing.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface IntentExtra {
    String value();

    String defVal() default "";
}
