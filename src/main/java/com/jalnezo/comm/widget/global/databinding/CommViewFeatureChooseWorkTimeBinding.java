/*
 * Binds comm_view_feature_choose_work_time, a LinearLayout root with a LinearLayout and a TextView
 * for the start time and another pair for the end time. inflate creates the tree and delegates to
 * bind, and bind works on any tree with these IDs under a LinearLayout root. bind checks the four
 * children in order, constructs the binding only when all are present, and otherwise throws
 * NullPointerException with the first missing resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_choose_work_time.xml}. */
public final class CommViewFeatureChooseWorkTimeBinding implements BindingHolder {
    /**
     * Private root returned by getRoot. The four public fields are fixed at construction and never
     * null.
     */
    private final LinearLayout rootView;

    /**
     * The start and end pairs are separate fields, so each layout and its TextView can be reached
     * without searching.
     */
    public final LinearLayout startTimeLayout;

    public final TextView startTimeTv;

    public final LinearLayout endTimeLayout;

    public final TextView endTimeTv;

    private CommViewFeatureChooseWorkTimeBinding(LinearLayout rootView,
            LinearLayout startTimeLayout,
            TextView startTimeTv,
            LinearLayout endTimeLayout,
            TextView endTimeTv) {
        this.rootView = rootView;
        this.startTimeLayout = startTimeLayout;
        this.startTimeTv = startTimeTv;
        this.endTimeLayout = endTimeLayout;
        this.endTimeTv = endTimeTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The result is not attached to any container.
     */
    public static CommViewFeatureChooseWorkTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureChooseWorkTimeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the returned view is this layout's root. parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.comm_view_feature_choose_work_time, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureChooseWorkTimeBinding bind(View rootView) {
        // Stores the current ID. For example, if start_time_tv is absent, the loop breaks with id
        // equal to R.id.start_time_tv, and later lookups are not attempted.
        int id;
        // A break from any check skips the return and reaches the throw below.
        missingId: {
            id = R.id.start_time_layout;
            LinearLayout startTimeLayout = ViewFinder.findChildViewById(R.id.start_time_layout, rootView);
            if (startTimeLayout == null) {
                break missingId;
            }

            id = R.id.start_time_tv;
            TextView startTimeTv = ViewFinder.findChildViewById(R.id.start_time_tv, rootView);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.end_time_layout;
            LinearLayout endTimeLayout = ViewFinder.findChildViewById(R.id.end_time_layout, rootView);
            if (endTimeLayout == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = ViewFinder.findChildViewById(R.id.end_time_tv, rootView);
            if (endTimeTv == null) {
                break missingId;
            }

            // Runs only when all four lookups are non-null. The LinearLayout cast can still throw
            // ClassCastException.
            return new CommViewFeatureChooseWorkTimeBinding((LinearLayout) rootView, startTimeLayout, startTimeTv, endTimeLayout, endTimeTv);
        }
        // Converts the numeric ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
