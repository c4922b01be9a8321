/*
 * Binds the gender feature layout to typed view references. The inflate overloads build the view
 * tree from R.layout.comm_view_feature_gender, optionally attach it to a parent, and pass it to
 * bind. bind looks up a title text view, a radio group and two radio buttons by id, and it is the
 * only caller of the private constructor, so every instance holds all four views plus the root. A
 * missing view stops construction with a NullPointerException naming the first absent id in lookup
 * order.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_gender.xml}. */
public final class CommViewFeatureGenderBinding implements BindingHolder {
    /**
     * Private and exposed through getRoot. bind casts the given view to LinearLayout after all
     * lookups succeed, so a root of another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final RadioGroup genderRg;

    public final RadioButton genderBoyRb;

    public final RadioButton genderGirlRb;

    private CommViewFeatureGenderBinding(LinearLayout rootView,
            TextView featureTitleTv,
            RadioGroup genderRg,
            RadioButton genderBoyRb,
            RadioButton genderGirlRb) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.genderRg = genderRg;
        this.genderBoyRb = genderBoyRb;
        this.genderGirlRb = genderGirlRb;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and is never
     * attached.
     */
    public static CommViewFeatureGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureGenderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent only supplies layout params. Attaching by hand
        // below keeps the inflated root as the value bound, not the parent. If attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.comm_view_feature_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureGenderBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // A failed lookup breaks to the error path below, and reaching the return means all four
        // views were found. Example: if gender_rg is absent, id is R.id.gender_rg at the break,
        // the two radio buttons are never looked up, and the message names gender_rg.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.gender_rg;
            RadioGroup genderRg = ViewFinder.findChildViewById(R.id.gender_rg, rootView);
            if (genderRg == null) {
                break missingId;
            }

            id = R.id.gender_boy_rb;
            RadioButton genderBoyRb = ViewFinder.findChildViewById(R.id.gender_boy_rb, rootView);
            if (genderBoyRb == null) {
                break missingId;
            }

            id = R.id.gender_girl_rb;
            RadioButton genderGirlRb = ViewFinder.findChildViewById(R.id.gender_girl_rb, rootView);
            if (genderGirlRb == null) {
                break missingId;
            }

            return new CommViewFeatureGenderBinding((LinearLayout) rootView, featureTitleTv, genderRg, genderBoyRb, genderGirlRb);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
