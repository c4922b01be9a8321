package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The miHoYo server's JSON name of a bean's field: only a Gson built with {@link #NAMING} (the API's) reads and
 * writes the field under it. A plain Gson, as the widgets' stored copies of roles and notes use, keeps the
 * field's own name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonName {
    // The server's JSON key for the field; it must match the server's key exactly, since Gson
    // compares names case-sensitively.
    String value();

    /** Gson's field naming by this annotation (the field's own name where it has none). */
    com.google.gson.FieldNamingStrategy NAMING = field -> {
        // A field without the annotation falls back to its Java name, so one bean can mix
        // annotated and plain fields.
        JsonName name = field.getAnnotation(JsonName.class);
        return name != null ? name.value() : field.getName();
    };
}
