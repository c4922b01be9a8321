package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A widget's list of items kept as JSON under one key of its {@link WidgetStore}; items are found by their id. */
public final class ListStoreTool<T, K> {

    private final String key;
    private final Class<T> type;
    private final Function<T, K> id;

    public ListStoreTool(String key, Class<T> type, Function<T, K> id) {
        this.key = key;
        this.type = type;
        this.id = id;
    }

    public List<T> list(WidgetStore store) {
        List<T> items = new Gson().fromJson(store.getString(key, "[]"), TypeToken.getParameterized(List.class, type).getType());
        return items == null ? new ArrayList<>() : items;
    }

    private void save(WidgetStore store, List<T> items) {
        store.putString(key, new Gson().toJson(items));
    }

    public void delete(WidgetStore store, K itemId) {
        List<T> items = list(store);
        items.removeIf(item -> itemId.equals(id.apply(item)));
        save(store, items);
    }

    /** Replaces the item of the same id. */
    public void update(WidgetStore store, T item) {
        List<T> items = list(store);
        for (int i = 0; i < items.size(); i++) {
            if (id.apply(item).equals(id.apply(items.get(i)))) {
                items.set(i, item);
            }
        }
        save(store, items);
    }
}
