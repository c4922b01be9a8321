package unnamed;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.comm.widget.sdk.db.WidgetFavoriteEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the widget center keeps: the user's widgets with their styles, and the home-screen widgets
 * showing them.
 */
public final class WidgetDataStore {

    private WidgetDatabase db() {
        return WidgetDatabase.getInstance();
    }

    public WidgetFavoriteEntity getFavorite(String serialId) {
        return db().dao().find(serialId);
    }

    /** Adds the widget to the user's widgets, or writes its style. */
    public void saveFavorite(String serialId, int widgetId, WidgetStyle style) {
        WidgetFavoriteEntity favorite = db().dao().find(serialId);
        if (favorite == null) {
            favorite = new WidgetFavoriteEntity();
            favorite.widgetSerialId = serialId;
            favorite.createTime = System.currentTimeMillis();
        }
        favorite.widgetId = widgetId;
        favorite.style = style.toJson();
        db().dao().save(favorite);
    }

    /** Removes the widget and its home-screen bindings. */
    public void deleteFavorite(String serialId) {
        db().dao().delete(serialId);
        db().widgetDao().deleteBySerialId(serialId);
    }

    /** The serial ids shown on the home screen, each with its system widgets. */
    public Map<String, List<WidgetEntity>> getAllMapping() {
        Map<String, List<WidgetEntity>> mapping = new HashMap<>();
        for (WidgetEntity widget : db().widgetDao().getAll()) {
            List<WidgetEntity> bindings = mapping.get(widget.serialId);
            if (bindings == null) {
                bindings = new ArrayList<>();
                mapping.put(widget.serialId, bindings);
            }
            bindings.add(widget);
        }
        return mapping;
    }

    public String getSerialId(int appWidgetId) {
        for (WidgetEntity widget : db().widgetDao().getAll()) {
            if (widget.appWidgetId == appWidgetId) {
                return widget.serialId;
            }
        }
        return null;
    }

    public void bind(int appWidgetId, String serialId) {
        db().widgetDao().save(new WidgetEntity(appWidgetId, serialId));
    }

    public void unbind(int appWidgetId) {
        db().widgetDao().delete(appWidgetId);
    }
}
