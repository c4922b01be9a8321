/*
 * Binds the paper background feature layout to typed views. It holds a title, a radio group and
 * five radio buttons for the background choices. The inflate overloads build the tree from
 * R.layout.comm_view_feature_paper_bg, attach it to a parent when asked, and delegate to bind.
 * bind resolves the seven children by id in declaration order and calls the private constructor
 * only when every one is found, so no public field of an instance is null. The first missing id is
 * reported by name through a NullPointerException, and any later ids are not checked.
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

/** View binding of {@code res/layout/comm_view_feature_paper_bg.xml}. */
public final class CommViewFeaturePaperBgBinding implements BindingHolder {
    /**
     * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout root
     * must be one.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final RadioGroup paperBgRg;

    public final RadioButton paperBgNoneRb;

    public final RadioButton paperBgGridRb;

    public final RadioButton paperBgLineRb;

    public final RadioButton paperBgDotRb;

    public final RadioButton paperBgPaper1Rb;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded. The argument
     * order matches the field order, and the single call site must keep it.
     */
    private CommViewFeaturePaperBgBinding(LinearLayout rootView,
            TextView featureTitleTv,
            RadioGroup paperBgRg,
            RadioButton paperBgNoneRb,
            RadioButton paperBgGridRb,
            RadioButton paperBgLineRb,
            RadioButton paperBgDotRb,
            RadioButton paperBgPaper1Rb) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.paperBgRg = paperBgRg;
        this.paperBgNoneRb = paperBgNoneRb;
        this.paperBgGridRb = paperBgGridRb;
        this.paperBgLineRb = paperBgLineRb;
        this.paperBgDotRb = paperBgDotRb;
        this.paperBgPaper1Rb = paperBgPaper1Rb;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment. The caller decides later where the root goes.
     */
    public static CommViewFeaturePaperBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeaturePaperBgBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only shapes the layout params. The explicit
        // addView attaches it, which keeps the value bound as the inflated root instead of the
        // parent the inflater would return. If attachToParent is true, parent must not be null, or
        // addView throws.
        View root = inflater.inflate(R.layout.comm_view_feature_paper_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeaturePaperBgBinding bind(View rootView) {
        // Records the id being looked up, so a break leaves it pointing at the absent view.
        int id;
        // Seven lookups run in order, and the first null breaks out to the exception. Example: if
        // both paper_bg_grid_rb and paper_bg_dot_rb are missing, the break happens at the grid
        // lookup with id = R.id.paper_bg_grid_rb. The line, dot and paper1 buttons are never
        // searched, and only the grid id appears in the message.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.paper_bg_rg;
            RadioGroup paperBgRg = ViewFinder.findChildViewById(R.id.paper_bg_rg, rootView);
            if (paperBgRg == null) {
                break missingId;
            }

            id = R.id.paper_bg_none_rb;
            RadioButton paperBgNoneRb = ViewFinder.findChildViewById(R.id.paper_bg_none_rb, rootView);
            if (paperBgNoneRb == null) {
                break missingId;
            }

            id = R.id.paper_bg_grid_rb;
            RadioButton paperBgGridRb = ViewFinder.findChildViewById(R.id.paper_bg_grid_rb, rootView);
            if (paperBgGridRb == null) {
                break missingId;
            }

            id = R.id.paper_bg_line_rb;
            RadioButton paperBgLineRb = ViewFinder.findChildViewById(R.id.paper_bg_line_rb, rootView);
            if (paperBgLineRb == null) {
                break missingId;
            }

            id = R.id.paper_bg_dot_rb;
            RadioButton paperBgDotRb = ViewFinder.findChildViewById(R.id.paper_bg_dot_rb, rootView);
            if (paperBgDotRb == null) {
                break missingId;
            }

            id = R.id.paper_bg_paper1_rb;
            RadioButton paperBgPaper1Rb = ViewFinder.findChildViewById(R.id.paper_bg_paper1_rb, rootView);
            if (paperBgPaper1Rb == null) {
                break missingId;
            }

            return new CommViewFeaturePaperBgBinding((LinearLayout) rootView, featureTitleTv, paperBgRg, paperBgNoneRb, paperBgGridRb, paperBgLineRb, paperBgDotRb, paperBgPaper1Rb);
        }
        // Turns the numeric id into its full resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
