// Stand-in for Material's TabIndicatorInterpolator (Material 1.3+; the served Material 1.0.0 has none), with the
// members unnamed.TabIndicatorAnimator uses made accessible: how a tab's indicator moves between two tabs.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TabIndicatorInterpolator {

    /** The bounds of the indicator under {@code tab} (empty without a tab). */
    protected static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Moves the indicator {@code offset} (0..1) of the way from {@code startTitle} to {@code endTitle}. */
    public void updateIndicatorForOffset(
            TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        RectF start = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF end = calculateIndicatorWidthForTab(tabLayout, endTitle);
        indicator.setBounds(
                Math.round(start.left + offset * (end.left - start.left)),
                indicator.getBounds().top,
                Math.round(start.right + offset * (end.right - start.right)),
                indicator.getBounds().bottom);
    }
}
