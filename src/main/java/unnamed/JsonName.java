package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name of a bean's field (as Gson's SerializedName): a Gson built with {@link #NAMING} reads and writes
 * the field under it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonName {
    String value();

    /** Gson's field naming by this annotation (the field's own name where it has none). */
    com.google.gson.FieldNamingStrategy NAMING = field -> {
        JsonName name = field.getAnnotation(JsonName.class);
        JsonField other = field.getAnnotation(JsonField.class);
        return name != null ? name.value() : other != null ? other.value() : field.getName();
    };
}
