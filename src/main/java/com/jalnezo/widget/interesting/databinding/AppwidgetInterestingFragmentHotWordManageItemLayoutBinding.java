/*
 * Gives typed access to the five views of one hot-word list row: the word, its pinyin, the
 * explanation and wordsex text, and an image. An instance comes from inflate, which builds the row
 * from its layout resource, or from bind on a row view already built. bind searches for each child
 * in a fixed order and throws at the first absent one, so every returned instance holds five found
 * views.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** The views of layout/appwidget_interesting_fragment_hot_word_manage_item_layout.xml. */
public final class AppwidgetInterestingFragmentHotWordManageItemLayoutBinding implements BindingHolder {
    /**
     * The row's top-level view, returned by getRoot; it is a LinearLayout because bind casts it
     * before construction.
     */
    private final LinearLayout rootView;

    public final TextView wordTv;
    public final TextView pinyinTv;
    public final TextView explanationTv;
    public final TextView wordsexTv;
    public final ImageView showImg;

    private AppwidgetInterestingFragmentHotWordManageItemLayoutBinding(LinearLayout rootView, TextView wordTv, TextView pinyinTv, TextView explanationTv, TextView wordsexTv, ImageView showImg) {
        this.rootView = rootView;
        this.wordTv = wordTv;
        this.pinyinTv = pinyinTv;
        this.explanationTv = explanationTv;
        this.wordsexTv = wordsexTv;
        this.showImg = showImg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding inflate(LayoutInflater inflater) {
        // Builds a detached row with no parent to shape its layout params.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the add below is the only place the view joins parent, and
        // that add runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_manage_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingFragmentHotWordManageItemLayoutBinding bind(View rootView) {
        int id;
        // Because id is updated before each search, a row missing explanation_tv breaks out with
        // id equal to R.id.explanation_tv, and wordsex_tv and show_img are not looked up.
        missingId: {
            id = R.id.word_tv;
            TextView wordTv = ViewFinder.findChildViewById(R.id.word_tv, rootView);
            if (wordTv == null) {
                break missingId;
            }

            id = R.id.pinyin_tv;
            TextView pinyinTv = ViewFinder.findChildViewById(R.id.pinyin_tv, rootView);
            if (pinyinTv == null) {
                break missingId;
            }

            id = R.id.explanation_tv;
            TextView explanationTv = ViewFinder.findChildViewById(R.id.explanation_tv, rootView);
            if (explanationTv == null) {
                break missingId;
            }

            id = R.id.wordsex_tv;
            TextView wordsexTv = ViewFinder.findChildViewById(R.id.wordsex_tv, rootView);
            if (wordsexTv == null) {
                break missingId;
            }

            id = R.id.show_img;
            ImageView showImg = ViewFinder.findChildViewById(R.id.show_img, rootView);
            if (showImg == null) {
                break missingId;
            }

            // All five children were found, but the cast still throws ClassCastException if the
            // root is not a LinearLayout.
            return new AppwidgetInterestingFragmentHotWordManageItemLayoutBinding((LinearLayout) rootView, wordTv, pinyinTv, explanationTv, wordsexTv, showImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
