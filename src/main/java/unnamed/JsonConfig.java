/*
 * Reads JSON text into a bean with Gson: the text is parsed into a JsonElement tree with the
 * chosen leniency, and the tree must be an object. When unknown fields are refused, its keys are
 * checked against the bean's field names before Gson maps the tree onto the type. build copies the
 * flags into a Json whose fields are final, so later changes to the config do not reach readers
 * already built.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * How JSON text is read into a bean (Gson): {@link #lenient} accepts relaxed JSON (unquoted names, single
 * quotes ...) unless {@link #strict}; {@link #ignoreUnknownFields} false refuses names the bean has no field for.
 */
public final class JsonConfig {

    public boolean lenient;
    public boolean ignoreUnknownFields = true;
    public boolean strict;

    public Json build() {
        // strict wins over lenient: lenient and strict both true still build a strict reader.
        return new Json(lenient && !strict, ignoreUnknownFields);
    }

    /** A JSON reader made by {@link JsonConfig#build()}. */
    public static final class Json {
        private final Gson gson = new Gson();
        private final boolean lenient;
        private final boolean ignoreUnknownFields;

        Json(boolean lenient, boolean ignoreUnknownFields) {
            this.lenient = lenient;
            this.ignoreUnknownFields = ignoreUnknownFields;
        }

        /** {@code json} read as a {@code type}; JsonParseException when it is not one. */
        public <T> T parse(Class<T> type, String json) {
            // null is read as empty text instead of being passed to StringReader, so it ends in a
            // JsonParseException rather than a NullPointerException.
            JsonReader reader = new JsonReader(new StringReader(json == null ? "" : json));
            reader.setLenient(lenient);
            JsonElement tree;
            try {
                tree = gson.getAdapter(JsonElement.class).read(reader);
            } catch (IOException | RuntimeException e) {
                throw new JsonParseException("not JSON: " + json, e);
            }
            // A JSON null, array or primitive is refused, which lets the check below treat the
            // tree as an object.
            if (tree == null || !tree.isJsonObject()) {
                throw new JsonParseException("not a JSON object: " + json);
            }
            if (!ignoreUnknownFields) {
                Set<String> names = fieldNames(type);
                // Only top-level keys are checked; keys of nested objects are not compared.
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) tree).entrySet()) {
                    if (!names.contains(entry.getKey())) {
                        throw new JsonParseException("unknown field " + entry.getKey() + " of " + type.getSimpleName());
                    }
                }
            }
            return gson.fromJson(tree, type);
        }

        private static Set<String> fieldNames(Class<?> type) {
            Set<String> names = new HashSet<>();
            // Walks up the superclass chain, stopping before Object, so inherited fields count as
            // known names.
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Static and transient fields are skipped, as Gson leaves them out by default.
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                        continue;
                    }
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    // A field annotated @SerializedName("n") accepts "n" and each alternate, but
                    // not its Java name.
                    names.add(serializedName != null ? serializedName.value() : field.getName());
                    if (serializedName != null) {
                        for (String alternate : serializedName.alternate()) {
                            names.add(alternate);
                        }
                    }
                }
            }
            return names;
        }
    }
}
