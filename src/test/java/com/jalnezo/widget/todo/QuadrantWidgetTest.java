/*
 * Robolectric tests of QuadrantWidget's four to-do lists, fed with rows inserted directly through
 * WidgetTodoDatabase's dao under one serial. rows() asks the widget for the list adapter of a
 * named quadrant, reloads it with a given style and copies out its items. Each test uses it to
 * check order and contents after inserts, clicks, timeline ticks or destruction. The database
 * singleton is closed after each test, so the next application opens its own.
 */
package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.SDKWidgetListAdapter;
import unnamed.TodoItem;
import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/** The four-quadrant to-do widget: adding, checking, ordering and the auto-delete of done items. */
@RunWith(RobolectricTestRunner.class)
public class QuadrantWidgetTest {
    private static final String SERIAL = "todo-1";

    @After
    public void tearDown() {
        WidgetTodoDatabase.closeInstance();
    }

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private List<TodoItem> rows(QuadrantWidget widget, String adapter, WidgetStyle style) {
        // The adapter name selects which quadrant's list is built.
        SDKWidgetListAdapter<TodoItem> list = (SDKWidgetListAdapter<TodoItem>) widget.onCreateRemoteViewsFactory(adapter);
        WidgetResources res = new WidgetResources(context(), style, SERIAL, 0);
        // reload returns the row count, and getItem then reads rows 0 to count - 1 from what was
        // loaded.
        int count = list.reload(res);
        java.util.ArrayList<TodoItem> items = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(list.getItem(i));
        }
        return items;
    }

    @Test
    public void addedItemsGoToTheirQuadrantUndoneFirst() {
        QuadrantWidget widget = new QuadrantWidget(context(), SERIAL);
        TodoItem first = TodoItem.create(SERIAL, 1, "写周报");
        TodoItem second = TodoItem.create(SERIAL, 1, "回邮件");
        // The second item's updatedAt is 1000 ms below the first's, and it is the one expected
        // first in quadrant 1's list.
        second.updatedAt = first.updatedAt - 1000; // added a second later
        WidgetTodoDatabase.getInstance().dao().insert(first);
        WidgetTodoDatabase.getInstance().dao().insert(second);
        // Only quadrants 1 and 3 get rows, so right_top, which shows quadrant 0 in the next test,
        // stays empty.
        WidgetTodoDatabase.getInstance().dao().insert(TodoItem.create(SERIAL, 3, "买牛奶"));

        List<TodoItem> leftTop = rows(widget, "left_top", new WidgetStyle());
        assertEquals(2, leftTop.size());
        assertEquals("回邮件", leftTop.get(0).title);
        assertEquals(1, rows(widget, "right_bottom", new WidgetStyle()).size());
        assertEquals(0, rows(widget, "right_top", new WidgetStyle()).size());

        // with the quadrants moved, "left_top" shows the quadrant placed there
        WidgetStyle sorted = new WidgetStyle().put(new int[]{1, 3, 2, 0}, "sort");
        // With the order 1, 3, 2, 0 under "sort", the left_top list holds the quadrant-3 item.
        assertEquals("买牛奶", rows(widget, "left_top", sorted).get(0).title);
    }

    @Test
    public void checkingAnItemMovesItAfterTheUndoneOnes() {
        QuadrantWidget widget = new QuadrantWidget(context(), SERIAL);
        TodoItem a = TodoItem.create(SERIAL, 0, "a");
        TodoItem b = TodoItem.create(SERIAL, 0, "b");
        WidgetTodoDatabase.getInstance().dao().insert(a);
        WidgetTodoDatabase.getInstance().dao().insert(b);

        // A click on the status icon in the right_top list, with a last argument of 0, marks the
        // item done (status 1).
        widget.onItemClick(context(), new CyIntent(new Intent().putExtra("id", a.id)), R.id.right_top_list,
                R.id.todo_item_status_icon, 0);

        TodoItem done = WidgetTodoDatabase.getInstance().dao().findById(a.id);
        assertEquals(1, done.status);
        List<TodoItem> list = rows(widget, "right_top", new WidgetStyle());
        assertEquals("b", list.get(0).title);
        // Done items sort after undone ones: b comes first even though a was inserted first.
        assertEquals("a", list.get(1).title);

        // The same click with a last argument of 1 sets the status back to 0.
        widget.onItemClick(context(), new CyIntent(new Intent().putExtra("id", a.id)), R.id.right_top_list,
                R.id.todo_item_status_icon, 1);
        assertEquals(0, WidgetTodoDatabase.getInstance().dao().findById(a.id).status);
    }

    @Test
    public void autoDeleteRemovesDoneItemsOfPastDaysOnly() {
        // a device's clock: Robolectric's framework clock (DateUtils.isToday) starts in 1970
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        QuadrantWidget widget = new QuadrantWidget(context(), SERIAL);
        TodoItem old = TodoItem.create(SERIAL, 2, "old");
        old.status = 1;
        // Done two days before now, so this is the only done row from a past day.
        old.updatedAt = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        TodoItem today = TodoItem.create(SERIAL, 2, "today");
        today.status = 1;
        today.updatedAt = System.currentTimeMillis();
        // Left undone, so auto-delete keeps it whatever its date.
        TodoItem open = TodoItem.create(SERIAL, 2, "open");
        WidgetTodoDatabase.getInstance().dao().insert(old);
        WidgetTodoDatabase.getInstance().dao().insert(today);
        WidgetTodoDatabase.getInstance().dao().insert(open);

        // off by default
        widget.onTimeline(new WidgetResources(context(), new WidgetStyle(), SERIAL, 0));
        // With no quadrant_auto_del in the style, nothing is removed.
        assertEquals(3, WidgetTodoDatabase.getInstance().dao().listBySerial(SERIAL).size());

        // With quadrant_auto_del set to 1, the done row from a past day is removed, while today's
        // done row and the open one are kept.
        widget.onTimeline(new WidgetResources(context(), new WidgetStyle().put(1, "quadrant_auto_del"), SERIAL, 0));
        assertNull(WidgetTodoDatabase.getInstance().dao().findById(old.id));
        assertEquals(2, WidgetTodoDatabase.getInstance().dao().listBySerial(SERIAL).size());

        // Destroying the widget deletes every row of its serial.
        widget.onDestroy();
        assertEquals(0, WidgetTodoDatabase.getInstance().dao().listBySerial(SERIAL).size());
    }
}
