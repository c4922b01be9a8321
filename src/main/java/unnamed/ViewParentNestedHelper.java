/*
 * Static pass-throughs for ViewParent's nested scrolling callbacks. Each method forwards its
 * arguments unchanged to the given parent and returns the parent's result where there is one. The
 * parent is called directly, so a null parent throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewParentNestedHelper {

    public static boolean onNestedFling(ViewParent viewParent, View target, float velocityX, float velocityY, boolean consumed) {
        // Returns whether the parent consumed the fling.
        return viewParent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public static boolean onNestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) {
        return viewParent.onNestedPreFling(target, velocityX, velocityY);
    }

    public static void onNestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {
        // The parent writes into consumed how much of dx and dy it used before the child scrolls.
        viewParent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static void onNestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void onNestedScrollAccepted(ViewParent viewParent, View child, View target, int axes) {
        viewParent.onNestedScrollAccepted(child, target, axes);
    }

    public static boolean onStartNestedScroll(ViewParent viewParent, View child, View target, int axes) {
        // True means the parent accepts the nested scroll on the given axes.
        return viewParent.onStartNestedScroll(child, target, axes);
    }

    public static void onStopNestedScroll(ViewParent viewParent, View target) {
        viewParent.onStopNestedScroll(target);
    }
}
