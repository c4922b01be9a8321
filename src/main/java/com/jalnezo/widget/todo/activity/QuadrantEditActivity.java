/*
 * The activity reads the widget's serial id, then builds the quadrants list from the stored order
 * (QuadrantWidget.getSortIndex) and the titles (QuadrantFeature.title). It lays out one row per
 * quadrant in code. The quadrants list is the state that load, showList, moveUp and save share. A
 * move edits the list, writes the order back to the style and rebuilds the rows. A row tap goes to
 * a ClickDispatcher, and any return from REQUEST_CODE rereads everything from the stored style.
 */
package com.jalnezo.widget.todo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityQuadrantEditBinding;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.WidgetClickListener;
import unnamed.WidgetStyle;

/**
 * Edits the quadrants of a to-do widget (extra {@code serial_id}): which quadrant sits at which place (the
 * arrows swap it with the one above) and, on a tap, its title (QuadrantTitleEditActivity).
 */
public class QuadrantEditActivity extends BaseAppActivity<AppwidgetTodoActivityQuadrantEditBinding> {
    /** The request of the title page. */
    public static final int REQUEST_CODE = 1;

    /**
     * The list is indexed by row position, not by quadrant type; showList reads PLACES[i] for each
     * row, so quadrants may hold at most four entries.
     */
    private static final String[] PLACES = {"右上", "左上", "左下", "右下"};

    /** One quadrant at one place. */
    public static final class Quadrant {
        /**
         * type travels with the quadrant when it moves, and drives both its title lookup and its
         * colour.
         */
        public final int type;
        public String title;

        Quadrant(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    public String serialId;
    /** By place: right-top, left-top, left-bottom, right-bottom. */
    public final List<Quadrant> quadrants = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // serialId must be set before load(), because style() looks the style up by it.
        serialId = getIntent().getStringExtra("serial_id");
        load();
        vb.doneTv.setOnClickListener(new WidgetClickListener(24, this));
    }

    /**
     * The style is looked up on each call rather than kept in a field, so save() and load() each
     * go through AppWidgetCenter again.
     */
    private WidgetStyle style() {
        return AppWidgetCenter.get().getWidgetStyle(serialId);
    }

    private void load() {
        WidgetStyle style = style();
        int[] sort = QuadrantWidget.getSortIndex(style);
        // Clearing first makes a reload after a title edit replace the rows instead of appending
        // to them.
        quadrants.clear();
        for (int type : sort) {
            quadrants.add(new Quadrant(type, QuadrantFeature.title(style, type)));
        }
        showList();
    }

    private void showList() {
        LinearLayout list = vb.quadrantList;
        list.removeAllViews();
        // The 12 dp padding is converted to pixels, e.g. a density of 2.75 gives round(33.0) = 33
        // px.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < quadrants.size(); i++) {
            // Each lambda captures the row's position at build time; the rows are rebuilt after
            // every move, so the position stays current.
            final int index = i;
            Quadrant quadrant = quadrants.get(i);
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            TextView text = new TextView(this);
            text.setText(PLACES[i] + "：" + quadrant.title);
            // The colour follows the type, not the place, so a moved quadrant keeps its colour.
            text.setTextColor(QuadrantWidget.getColor(quadrant.type));
            text.setTextSize(16);
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            TextView up = new TextView(this);
            up.setText("↑");
            up.setTextSize(18);
            up.setPadding(padding, 0, padding, 0);
            // INVISIBLE rather than GONE keeps the arrow's space in the top row, so all titles
            // line up.
            up.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            up.setOnClickListener(v -> moveUp(index));
            row.addView(up);
            // The quadrant is looked up when the click happens, not when the row is built.
            row.setOnClickListener(v -> new ClickDispatcher(26, this).onItemAction(quadrants.get(index), v, index));
            list.addView(row);
        }
    }

    private void moveUp(int index) {
        if (index <= 0) {
            return;
        }
        // Removing and reinserting one slot earlier swaps the item with the one above, e.g.
        // [A,B,C,D] at index 2 becomes [A,C,B,D].
        Quadrant moved = quadrants.remove(index);
        quadrants.add(index - 1, moved);
        // The order is saved before the redraw, so the stored order matches the rows shown.
        save();
        showList();
    }

    /** Keeps the places of the quadrants (style {@code sort}) and draws the widget again. */
    public void save() {
        // sort lists types in place order; with types 0..3 swapped as above it becomes [0,2,1,3].
        int[] sort = new int[quadrants.size()];
        for (int i = 0; i < sort.length; i++) {
            sort[i] = quadrants.get(i).type;
        }
        WidgetStyle style = style();
        style.put(sort, QuadrantFeature.KEY_SORT);
        AppWidgetCenter.get().saveWidgetStyle(serialId, style);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, a cancel included, reloads the order and titles from the stored style.
        if (requestCode == REQUEST_CODE) {
            load();
        }
    }
}
