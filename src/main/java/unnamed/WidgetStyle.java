/*
 * Keeps a widget's style as one JSONObject: get reads a key back as the requested type, put writes
 * it, and toJson turns it into text for storage. Null, empty or malformed text gives an empty
 * style rather than an error. get, put and toJson synchronize on the instance, and put returns the
 * style so writes can be chained.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A widget's style: the key/value settings its design page writes, kept as JSON.
 */
public class WidgetStyle {

    private final JSONObject json;

    public WidgetStyle() {
        json = new JSONObject();
    }

    public WidgetStyle(String json) {
        JSONObject parsed;
        try {
            parsed = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    /**
     * The value under {@code key} as {@code type}, or {@code def} when the key is missing or holds another kind of value.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Object def, Class<T> type, String key) {
        Object value = json.opt(key);
        // opt returns JSONObject.NULL for a stored JSON null, so that case also yields def.
        if (value == null || value == JSONObject.NULL) {
            return (T) def;
        }
        try {
            if (type == String.class) {
                return (T) value.toString();
            } else if (type == Integer.class || type == int.class) {
                // Numbers are narrowed through Number, so a stored 3.7 read as int gives 3. A
                // non-number throws ClassCastException and yields def.
                return (T) (Integer) ((Number) value).intValue();
            } else if (type == Long.class || type == long.class) {
                return (T) (Long) ((Number) value).longValue();
            } else if (type == Float.class || type == float.class) {
                return (T) (Float) ((Number) value).floatValue();
            } else if (type == Double.class || type == double.class) {
                return (T) (Double) ((Number) value).doubleValue();
            } else if (type == Boolean.class || type == boolean.class) {
                // No conversion is done here: a stored string "true" fails the cast and yields
                // def.
                return (T) (Boolean) value;
            } else if (type == int[].class) {
                // int arrays arrive as the JSONArray that put builds. A non-numeric element makes
                // getInt throw JSONException, which yields def.
                JSONArray array = (JSONArray) value;
                int[] ints = new int[array.length()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = array.getInt(i);
                }
                return (T) ints;
            }
            // Any other type must match exactly; on a mismatch the ClassCastException falls
            // through to def.
            return type.cast(value);
        } catch (ClassCastException | JSONException e) {
            return (T) def;
        }
    }

    /** Writes {@code value} under {@code key}; null removes the key. */
    public synchronized WidgetStyle put(Object value, String key) {
        try {
            // The int array is copied into a JSONArray so that toJson can serialize it and get can
            // rebuild it.
            if (value instanceof int[]) {
                JSONArray array = new JSONArray();
                for (int i : (int[]) value) {
                    array.put(i);
                }
                value = array;
            }
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
        return this;
    }

    public synchronized String toJson() {
        return json.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
