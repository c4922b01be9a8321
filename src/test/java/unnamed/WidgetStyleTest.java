/*
 * Checks that WidgetStyle values keep their kind through toJson and the JSON constructor. get
 * returns the given default when a key is missing, holds another kind, or was set to null. Text
 * that is not JSON gives a style that answers every key with its default.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WidgetStyleTest {

    @Test
    public void valuesReadBackThroughJsonWithDefaultsForMissingOrOtherKinds() {
        WidgetStyle style = new WidgetStyle();
        style.put(18, "font_size").put(true, "square").put("color://-1", "bg").put(new int[]{3, 1, 2}, "sort");

        // The style is read back from its own JSON, so every assertion below goes through
        // serialisation.
        WidgetStyle saved = new WidgetStyle(style.toJson());
        assertEquals(Integer.valueOf(18), saved.get(14, int.class, "font_size"));
        // An int that was stored can be read as a long.
        assertEquals(Long.valueOf(18), saved.get(0L, long.class, "font_size"));
        assertEquals(Boolean.TRUE, saved.get(false, boolean.class, "square"));
        assertEquals("color://-1", saved.get("", String.class, "bg"));
        assertArrayEquals(new int[]{3, 1, 2}, saved.get(null, int[].class, "sort"));

        assertEquals(Integer.valueOf(14), saved.get(14, int.class, "missing"));
        // A null default comes back as null for a missing key.
        assertNull(saved.get(null, int.class, "square_gravity"));
        // "bg" holds a string, so an int read of it gets the default 7.
        assertEquals(Integer.valueOf(7), saved.get(7, int.class, "bg"));

        saved.put(null, "bg");
        assertEquals("none", saved.get("none", String.class, "bg"));
        assertEquals(Integer.valueOf(3), new WidgetStyle("not json").get(3, int.class, "font_size"));
    }
}
