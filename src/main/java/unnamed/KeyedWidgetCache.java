package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small cache of widgets made for previews: the least recently used entry goes when it is full, and
 * the listener is told of it.
 */
public class KeyedWidgetCache<K, V> {
    public interface Listener {
        void onEvicted(Object key, Object value);
    }

    private static final int MAX_SIZE = 32;

    private Listener listener;
    /**
     * Access order (the true) makes get() count as a use, so eviction drops the least recently
     * used entry, not the first one inserted.
     */
    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Checked after every put: at most 32 entries stay, and the 33rd put evicts one. The
            // listener runs inside put, under the cache's lock.
            boolean full = size() > MAX_SIZE;
            if (full && listener != null) {
                listener.onEvicted(eldest.getKey(), eldest.getValue());
            }
            return full;
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }
}
