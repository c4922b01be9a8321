package com.jalnezo.widget.interesting.feature

import android.view.View
import android.view.ViewGroup

/** Runs [action] on every child with its index, last child first. */
inline fun ViewGroup.forEachReverse(action: (View, Int) -> Unit) {
    for (index in childCount - 1 downTo 0) {
        action(getChildAt(index), index)
    }
}
