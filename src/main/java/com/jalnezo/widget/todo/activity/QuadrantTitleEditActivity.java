/*
 * Loads the widget style by serial id and fills the text field with the quadrant's current title.
 * On save, it stores the trimmed text under KEY_TITLE followed by the quadrant number, then closes
 * with RESULT_OK.
 */
package com.jalnezo.widget.todo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityQuadrantTitleEditBinding;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

import unnamed.WidgetStyle;

/** Edits the title of one quadrant (extras {@code serial_id}, {@code quadrant} 0..3) of a to-do widget. */
public class QuadrantTitleEditActivity extends BaseAppActivity<AppwidgetTodoActivityQuadrantTitleEditBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String serialId = getIntent().getStringExtra("serial_id");
        int quadrant = getIntent().getIntExtra("quadrant", 0);
        WidgetStyle style = AppWidgetCenter.get().getWidgetStyle(serialId);
        vb.titleEt.setText(QuadrantFeature.title(style, quadrant));
        vb.saveTv.setOnClickListener(v -> {
            String title = vb.titleEt.getText().toString().trim();
            // A blank or whitespace-only title is ignored, and the screen stays open with nothing
            // saved.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // The style is fetched again at save time instead of reusing the one from onCreate.
            // The key is built by concatenation, so quadrant 2 writes to KEY_TITLE + "2".
            WidgetStyle current = AppWidgetCenter.get().getWidgetStyle(serialId);
            current.put(title, QuadrantFeature.KEY_TITLE + quadrant);
            AppWidgetCenter.get().saveWidgetStyle(serialId, current);
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
