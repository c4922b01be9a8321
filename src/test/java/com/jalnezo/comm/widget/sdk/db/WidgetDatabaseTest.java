/*
 * Drives the widget data store over a real widget database. Favorites are saved with a serial id,
 * a number and a style, home-screen widget ids are bound to serial ids, and lookups and the
 * serial-id mapping are read back. Deleting a favorite must also remove its bindings.
 * deleteOrphans must drop widget rows whose serial id has no favorite or is null. After each test
 * the database is closed and the singleton cleared.
 */
package com.jalnezo.comm.widget.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import unnamed.WidgetDataStore;
import unnamed.WidgetEntity;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class WidgetDatabaseTest {

    private final WidgetDataStore store = new WidgetDataStore();

    @After
    public void closeDatabase() {
        WidgetDatabase.getInstance().close();
        WidgetDatabase.instance = null;
    }

    @Test
    public void favoritesKeepTheirStyleAndHomeScreenBindings() {
        // put takes the value first and the key second; the style is stored as the JSON text
        // checked below.
        store.saveFavorite("a", 161, new WidgetStyle().put(20, "font_size"));
        store.saveFavorite("b", 161, new WidgetStyle());
        store.bind(7, "a");
        store.bind(8, "a");
        store.bind(9, "b");

        assertEquals("{\"font_size\":20}", store.getFavorite("a").style);
        assertEquals("a", store.getSerialId(8));
        Map<String, List<WidgetEntity>> mapping = store.getAllMapping();
        assertEquals(2, mapping.get("a").size());
        assertEquals(1, mapping.get("b").size());

        // Deleting "a" must remove the favorite and both of its bindings, 7 and 8, while widget 9
        // stays bound to "b".
        store.deleteFavorite("a");
        assertNull(store.getFavorite("a"));
        assertNull(store.getSerialId(7));
        assertEquals("b", store.getSerialId(9));
    }

    @Test
    public void homeScreenWidgetsOfNoFavoriteAreOrphans() {
        store.saveFavorite("kept", 161, new WidgetStyle());
        store.bind(1, "kept");
        // Widget 2 points at a serial id with no favorite and widget 3 is saved with a null serial
        // id, so only widget 1 may remain after deleteOrphans.
        store.bind(2, "gone");
        WidgetDatabase.getInstance().widgetDao().save(new WidgetEntity(3, null));

        WidgetDatabase.getInstance().widgetDao().deleteOrphans();

        List<WidgetEntity> left = WidgetDatabase.getInstance().widgetDao().getAll();
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).appWidgetId);
    }
}
