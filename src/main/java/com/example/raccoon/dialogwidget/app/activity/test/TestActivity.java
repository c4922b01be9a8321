package com.example.raccoon.dialogwidget.app.activity.test;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;

/**
 * A developer's test screen (HomeFragment's hidden long click): it shows the colour its colour pickers give it.
 */
public class TestActivity extends AppCompatActivity {

    public TextView colorView;
    public int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.main_test_title);
        colorView = new TextView(this);
        colorView.setGravity(Gravity.CENTER);
        setContentView(colorView);
        applyColor(this, 0xFFFFFFFF);
    }

    /** A colour of the colour-list picker: the screen takes it. */
    public static void applyColor(TestActivity activity, int color) {
        activity.color = color;
        activity.colorView.setBackgroundColor(color);
        activity.colorView.setText(activity.getString(R.string.main_test_color_format, color));
    }

    /** A colour of the colour-picker dialog: the same as {@link #applyColor}. */
    public static void onColorPicked(TestActivity activity, int color) {
        applyColor(activity, color);
    }
}
