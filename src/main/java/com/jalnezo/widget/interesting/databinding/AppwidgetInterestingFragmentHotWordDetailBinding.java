/*
 * Holds the ten views of the hot-word detail layout, found once by id so a caller reads them as
 * fields. Both inflate forms end in bind, which looks up the children in order and throws a
 * NullPointerException naming the first lookup that returns null. getRoot returns the LinearLayout
 * root for the caller to show.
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

/** The views of layout/appwidget_interesting_fragment_hot_word_detail.xml. */
public final class AppwidgetInterestingFragmentHotWordDetailBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final ImageView backImg;
    public final ImageView hideImg;
    public final TextView wordTv;
    public final TextView pinyinTv;
    public final TextView explanation;
    public final TextView derivationTv;
    public final TextView exampleTv;
    public final TextView wordSexTv;
    public final ImageView wordSexBgImg;
    public final TextView showNumTv;

    private AppwidgetInterestingFragmentHotWordDetailBinding(LinearLayout rootView, ImageView backImg, ImageView hideImg, TextView wordTv, TextView pinyinTv, TextView explanation, TextView derivationTv, TextView exampleTv, TextView wordSexTv, ImageView wordSexBgImg, TextView showNumTv) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.hideImg = hideImg;
        this.wordTv = wordTv;
        this.pinyinTv = pinyinTv;
        this.explanation = explanation;
        this.derivationTv = derivationTv;
        this.exampleTv = exampleTv;
        this.wordSexTv = wordSexTv;
        this.wordSexBgImg = wordSexBgImg;
        this.showNumTv = showNumTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater creates no layout params for the root, so whoever adds it later
     * must supply them.
     */
    public static AppwidgetInterestingFragmentHotWordDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is added by addView after inflating
     * rather than by the inflater, so bind always receives the layout's own root.
     */
    public static AppwidgetInterestingFragmentHotWordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_interesting_fragment_hot_word_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingFragmentHotWordDetailBinding bind(View rootView) {
        int id;
        // id is set before each lookup only for the error path: after a break it names the view
        // that was not found. For example, if word_tv is absent, the message gives word_tv's
        // resource name even though back_img and hide_img were found.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = ViewFinder.findChildViewById(R.id.back_img, rootView);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.hide_img;
            ImageView hideImg = ViewFinder.findChildViewById(R.id.hide_img, rootView);
            if (hideImg == null) {
                break missingId;
            }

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

            id = R.id.explanation;
            TextView explanation = ViewFinder.findChildViewById(R.id.explanation, rootView);
            if (explanation == null) {
                break missingId;
            }

            id = R.id.derivation_tv;
            TextView derivationTv = ViewFinder.findChildViewById(R.id.derivation_tv, rootView);
            if (derivationTv == null) {
                break missingId;
            }

            id = R.id.example_tv;
            TextView exampleTv = ViewFinder.findChildViewById(R.id.example_tv, rootView);
            if (exampleTv == null) {
                break missingId;
            }

            id = R.id.word_sex_tv;
            TextView wordSexTv = ViewFinder.findChildViewById(R.id.word_sex_tv, rootView);
            if (wordSexTv == null) {
                break missingId;
            }

            id = R.id.word_sex_bg_img;
            ImageView wordSexBgImg = ViewFinder.findChildViewById(R.id.word_sex_bg_img, rootView);
            if (wordSexBgImg == null) {
                break missingId;
            }

            id = R.id.show_num_tv;
            TextView showNumTv = ViewFinder.findChildViewById(R.id.show_num_tv, rootView);
            if (showNumTv == null) {
                break missingId;
            }

            // This is reached only with all ten views found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new AppwidgetInterestingFragmentHotWordDetailBinding((LinearLayout) rootView, backImg, hideImg, wordTv, pinyinTv, explanation, derivationTv, exampleTv, wordSexTv, wordSexBgImg, showNumTv);
        }
        // getResourceName turns the missing id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
