package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * A widget's own key/value state (a fan's speed, whether a sound is playing, the current question ...),
 * kept apart from its style: one MMKV file per widget serial id, {@code widget_store_<serialId>}.
 * <p>
 * The callers write ints and longs value first ({@code putInt(value, key)}) and booleans and strings key
 * first ({@code putBoolean(key, value)}): both orders are kept as they call them.
 */
public final class WidgetStore {
    private final MMKV mmkv;

    public WidgetStore(String widgetSerialId) {
        this.mmkv = MMKV.mmkvWithID("widget_store_" + widgetSerialId);
    }

    public int getInt(String key, int def) {
        return mmkv.getInt(key, def);
    }

    public void putInt(int value, String key) {
        mmkv.putInt(key, value);
    }

    public long getLong(String key, long def) {
        return mmkv.getLong(key, def);
    }

    public void putLong(long value, String key) {
        mmkv.putLong(key, value);
    }

    public boolean getBoolean(String key, boolean def) {
        return mmkv.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        mmkv.putBoolean(key, value);
    }

    public String getString(String key, String def) {
        return mmkv.getString(key, def);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        if (value == null) {
            mmkv.remove(key);
        } else {
            mmkv.putString(key, value);
        }
    }

    /** Stores an Integer, Long, Boolean or (as its text) any other value; null removes the key. */
    public void put(String key, Object value) {
        if (value == null) {
            mmkv.remove(key);
        } else if (value instanceof Integer) {
            putInt((Integer) value, key);
        } else if (value instanceof Long) {
            putLong((Long) value, key);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putString(key, value.toString());
        }
    }
}
