/*
 * Lists every row of the widget database as a label built from its widget's name and its system
 * widget id, and returns the tapped row's id to the caller as an OK result under
 * EXTRA_SYSTEM_WIDGET_ID. The click listener indexes the same widgets list the labels were built
 * from, so adapter positions and list positions match one to one. Going back finishes with no
 * result set.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityWidgetChooseBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.comm.widget.sdk.db.WidgetFavoriteEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetEntity;

/**
 * Picks one of the app's widgets on the home screen; the result carries its system widget id
 * ({@code _system_widget_id}).
 */
public class WidgetChooseActivity extends BaseAppActivity<ActivityWidgetChooseBinding> {
    public static final String EXTRA_SYSTEM_WIDGET_ID = "_system_widget_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.backTv.setOnClickListener(v -> finish());
        List<WidgetEntity> widgets = WidgetDatabase.getInstance().widgetDao().getAll();
        List<String> labels = new ArrayList<>();
        for (WidgetEntity widget : widgets) {
            labels.add(getString(R.string.widget_choose_item_format, nameOf(widget), widget.appWidgetId));
        }
        // The empty text shows only when the database has no rows, in which case the list is empty
        // as well.
        vb.emptyTv.setVisibility(widgets.isEmpty() ? View.VISIBLE : View.GONE);
        vb.widgetListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        vb.widgetListView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(Activity.RESULT_OK,
                    new Intent().putExtra(EXTRA_SYSTEM_WIDGET_ID, widgets.get(position).appWidgetId));
            finish();
        });
    }

    /** The name of the widget a home-screen widget shows. */
    private String nameOf(WidgetEntity widget) {
        // A row with no serialId, or whose serial id has no favorite in the data store, is
        // labelled with a question mark and no widget is built for it.
        WidgetFavoriteEntity favorite = widget.serialId == null ? null
                : AppWidgetCenter.get().getDataStore().getFavorite(widget.serialId);
        if (favorite == null) {
            return "?";
        }
        // The widget is built from the serial id and the favorite's widgetId only to read the name
        // in its info.
        return AppWidgetCenter.get().createWidget(widget.serialId, favorite.widgetId).info.name;
    }
}
