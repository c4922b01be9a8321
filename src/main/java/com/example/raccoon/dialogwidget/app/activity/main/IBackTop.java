package com.example.raccoon.dialogwidget.app.activity.main;

/**
 * A tab of the main screen that goes back to its top when its tab is selected again.
 */
public interface IBackTop {

    void onBackTop();
}
