/*
 * Finds the views of the search screen's layout and holds them as typed final fields, so that
 * screen code reads them directly. inflate builds the layout and passes it to bind. bind looks up
 * each required id in turn and only constructs the holder once every lookup returns a view. If any
 * lookup fails, it throws and names the first missing id, so a returned binding never has a null
 * field.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ActivitySearchBinding implements BindingHolder {
    /**
     * Kept private and returned through getRoot; it is the view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView backTv;

    public final TextView clearHistoryTv;

    public final TextView emptyTv;

    public final RelativeLayout historyLayout;

    /**
     * Two separate WordPoolLayout instances, one for history and one for hot words, each with its
     * own words and listeners.
     */
    public final WordPoolLayout historyWordPool;

    public final WordPoolLayout hotWordPool;

    public final RecyclerView resultRecyclerView;

    public final LinearLayout searchBox;

    public final EditText searchEdit;

    public final ImageView searchIcon;

    public final TextView searchTv;

    public final ScrollView wordsLayout;

    /**
     * Private, so bind is the only way to make one, and it passes only non-null views.
     */
    private ActivitySearchBinding(LinearLayout rootView, TextView backTv, TextView clearHistoryTv, TextView emptyTv, RelativeLayout historyLayout, WordPoolLayout historyWordPool, WordPoolLayout hotWordPool, RecyclerView resultRecyclerView, LinearLayout searchBox, EditText searchEdit, ImageView searchIcon, TextView searchTv, ScrollView wordsLayout) {
        this.rootView = rootView;
        this.backTv = backTv;
        this.clearHistoryTv = clearHistoryTv;
        this.emptyTv = emptyTv;
        this.historyLayout = historyLayout;
        this.historyWordPool = historyWordPool;
        this.hotWordPool = hotWordPool;
        this.resultRecyclerView = resultRecyclerView;
        this.searchBox = searchBox;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.searchTv = searchTv;
        this.wordsLayout = wordsLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams generated from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given so it can supply LayoutParams, but attaching is left to addView
        // below. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error. id always holds the
        // id of the latest lookup, so after a break it names the view that was missing. If several
        // are missing, the lookup order decides which one is reported.
        missingId: {
            id = R.id.back_tv;
            TextView backTv = ViewFinder.findChildViewById(id, rootView);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.clear_history_tv;
            TextView clearHistoryTv = ViewFinder.findChildViewById(id, rootView);
            if (clearHistoryTv == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = ViewFinder.findChildViewById(id, rootView);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.history_layout;
            RelativeLayout historyLayout = ViewFinder.findChildViewById(id, rootView);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.history_word_pool;
            WordPoolLayout historyWordPool = ViewFinder.findChildViewById(id, rootView);
            if (historyWordPool == null) {
                break missingId;
            }

            id = R.id.hot_word_pool;
            WordPoolLayout hotWordPool = ViewFinder.findChildViewById(id, rootView);
            if (hotWordPool == null) {
                break missingId;
            }

            id = R.id.result_recycler_view;
            RecyclerView resultRecyclerView = ViewFinder.findChildViewById(id, rootView);
            if (resultRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_box;
            LinearLayout searchBox = ViewFinder.findChildViewById(id, rootView);
            if (searchBox == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = ViewFinder.findChildViewById(id, rootView);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewFinder.findChildViewById(id, rootView);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.search_tv;
            TextView searchTv = ViewFinder.findChildViewById(id, rootView);
            if (searchTv == null) {
                break missingId;
            }

            id = R.id.words_layout;
            ScrollView wordsLayout = ViewFinder.findChildViewById(id, rootView);
            if (wordsLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the root isn't a LinearLayout.
            return new ActivitySearchBinding((LinearLayout) rootView, backTv, clearHistoryTv, emptyTv, historyLayout, historyWordPool, hotWordPool, resultRecyclerView, searchBox, searchEdit, searchIcon, searchTv, wordsLayout);
        }
        // getResourceName returns the full form package:type/entry; for example, a missing back_tv
        // is reported as the app package followed by :id/back_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
