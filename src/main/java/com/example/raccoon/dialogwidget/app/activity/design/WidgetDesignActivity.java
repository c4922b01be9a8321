/*
 * The design page takes the serial id from its intent and finds the widget's type, from the saved
 * favourite if there is one and otherwise from the intent's widget-id extra. It then builds the
 * WidgetData and a StyleEditor for that serial id. refreshPreview redraws the preview from the
 * style stored for the serial id. The StyleEditor is handed recreate, so whatever it triggers
 * rebuilds the whole page. save stores the widget as a favourite only if it is not one yet, then
 * finishes with RESULT_OK.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityWidgetDesignBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetData;
import com.jalnezo.comm.widget.sdk.db.WidgetFavoriteEntity;

import unnamed.ClickDispatcher;
import unnamed.DesignBinding;
import unnamed.DesignFragment;
import unnamed.StyleEditor;
import unnamed.WidgetResources;

/**
 * A widget's design page: its live preview above the pages of its {@code @DesignBinding} fragment.
 * Started with the widget's serial id ({@link #EXTRA_SERIAL_ID}; a widget not yet among the user's
 * widgets also gets its type, {@link #EXTRA_WIDGET_ID}). Saving keeps it among the user's widgets and
 * returns RESULT_OK.
 */
public class WidgetDesignActivity extends BaseAppActivity<ActivityWidgetDesignBinding> {
    public static final String EXTRA_SERIAL_ID = "_widget_serial_id";
    public static final String EXTRA_WIDGET_ID = "_widget_id";
    public static final int REQUEST_CODE = 2;

    private String serialId;
    private int widgetId;
    private WidgetData widgetData;
    private StyleEditor styleEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getIntent().getStringExtra(EXTRA_SERIAL_ID);
        WidgetFavoriteEntity favorite = AppWidgetCenter.get().getDataStore().getFavorite(serialId);
        // A saved favourite's widgetId wins over the intent extra; with neither, widgetId is 0.
        widgetId = favorite != null ? favorite.widgetId : getIntent().getIntExtra(EXTRA_WIDGET_ID, 0);
        widgetData = AppWidgetCenter.get().createWidget(serialId, widgetId);
        // recreate re-runs onCreate with a saved state, so everything here is rebuilt from the
        // stored data but the fragment is not added again.
        styleEditor = new StyleEditor(serialId, this::recreate);
        vb.titleTv.setText(widgetData.info.name);
        vb.backTv.setOnClickListener(v -> finish());
        vb.resetTv.setOnClickListener(v -> new CommAlertDialog(this, true)
                .setMessage(getString(R.string.reset_style_tip))
                .setFirstBtn(R.string.cancel, (CommAlertDialog.AlertButtonListener) null)
                .setSecondlyBtn(R.string.done, new ClickDispatcher(0, this))
                .show());
        vb.saveTv.setOnClickListener(v -> save());
        refreshPreview();
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, and adding another would stack a second copy in design_container.
        if (savedInstanceState == null) {
            DesignBinding binding = widgetData.widget.getClass().getAnnotation(DesignBinding.class);
            if (binding != null) {
                DesignFragment fragment;
                try {
                    // The annotated fragment class needs an accessible no-argument constructor;
                    // any reflective failure is rethrown unchecked and ends the page.
                    fragment = binding.value().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                Bundle args = new Bundle();
                args.putString(DesignFragment.ARG_SERIAL_ID, serialId);
                fragment.setArguments(args);
                // commitNow adds the fragment synchronously, so it is attached before onCreate
                // returns.
                getSupportFragmentManager().beginTransaction().add(R.id.design_container, fragment).commitNow();
            }
        }
    }

    /** Draws the widget with its current style. */
    public void refreshPreview() {
        // The style is read again on each call, so calling this after a style change shows the
        // change.
        WidgetResources res = new WidgetResources(getApplicationContext(), AppWidgetCenter.get().getWidgetStyle(serialId), serialId, 0);
        FrameLayout container = vb.previewLayout;
        container.removeAllViews();
        View preview = widgetData.widget.onDesignPreviewView(res);
        float density = getResources().getDisplayMetrics().density;
        // Each cell counts 70dp, less 30dp overall. For example, a 2×2 widget gets 110dp on each
        // side, which is 330px at density 3.
        container.addView(preview, new FrameLayout.LayoutParams(
                Math.round((70 * widgetData.info.widthCells - 30) * density),
                Math.round((70 * widgetData.info.heightCells - 30) * density), android.view.Gravity.CENTER));
    }

    private void save() {
        Intent result = new Intent().putExtra(EXTRA_SERIAL_ID, serialId);
        // The favourite is checked again at save time. A widget that is already a favourite is not
        // added twice, and its result then carries only the serial id.
        if (AppWidgetCenter.get().getDataStore().getFavorite(serialId) == null) {
            AppWidgetCenter.get().addFavorite(serialId, widgetId);
            result.putExtra("_type", "add_to_fav");
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public StyleEditor getStyleEditor() {
        return styleEditor;
    }
}
