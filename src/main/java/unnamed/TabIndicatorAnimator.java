/*
 * Moves a TabLayout indicator between two tabs with eased edges. The leading edge follows sin of
 * the offset and the trailing edge 1 minus cos, so the indicator stretches mid-move and shrinks
 * back on arrival. Top and bottom are kept from the indicator's current bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(
            TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        RectF startIndicator = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endIndicator = calculateIndicatorWidthForTab(tabLayout, endTitle);

        float startIndX;
        float endIndX;

        // Direction is chosen by comparing left edges; equal lefts take the moving-left branch.
        if (startIndicator.left < endIndicator.left) {
            // moving right
            endIndX = (float) (1 - Math.cos(offset * Math.PI / 2));
            startIndX = (float) Math.sin(offset * Math.PI / 2);
        } else {
            // moving left
            endIndX = (float) Math.sin(offset * Math.PI / 2);
            startIndX = (float) (1 - Math.cos(offset * Math.PI / 2));
        }

        int startLeft = (int) startIndicator.left;
        int endLeft = (int) endIndicator.left;
        // Example: at offset 0.5, sin gives about 0.707 and 1 minus cos about 0.293. Moving right
        // from left 0 to left 100, left becomes round(29.3), which is 29, while the right edge has
        // covered about 71 percent of its way.
        int left = Math.round(endIndX * (endLeft - startLeft)) + startLeft;

        int top = indicator.getBounds().top;
        int startRight = (int) startIndicator.right;
        int right = Math.round(startIndX * ((int) endIndicator.right - startRight)) + startRight;

        int bottom = indicator.getBounds().bottom;

        indicator.setBounds(left, top, right, bottom);
    }
}
