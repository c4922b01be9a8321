package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

/**
 * The list of the Home tab; its sides line up with the header of the tab.
 */
public class HomeRecyclerView extends RecyclerView {

    public HomeRecyclerView(Context context) {
        super(context);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list takes the side padding of the Home tab from the screen's UI context. */
    public void setUiContext(Context uiContext) {
        int padding = uiContext.getResources().getDimensionPixelOffset(R.dimen.home_fragment_padding);
        setPadding(padding, getPaddingTop(), padding, padding);
    }
}
