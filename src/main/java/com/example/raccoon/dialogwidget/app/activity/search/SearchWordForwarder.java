/*
 * Forwards LiveData values to SearchActivity's word or result handlers and word taps to
 * SearchActivity.onWordSelected, with kind and target fixed at construction so one instance can
 * serve either interface.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

import kotlin.jvm.functions.Function1;

public final class SearchWordForwarder implements Observer<Object>, WordPoolLayout.WordSelectListener {
    // kind selects which SearchActivity handler receives the observed value
    public final int kind;
    public final Object target;

    public SearchWordForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object data) {
        switch (kind) {
            case 0: SearchActivity.observeWords(data, (Function1) target); break;
            default: SearchActivity.observeResults(data, (Function1) target); break;
        }
    }

    @Override
    public void onWordSelected(String keyword) {
        // Here target must be the SearchActivity itself, so an instance built around a Function1
        // throws ClassCastException on a word tap.
        SearchActivity.onWordSelected((SearchActivity) target, keyword);
    }
}
