/*
 * Keeps two groups of CheckBoxes, difficulty and number count, and makes each group act as a
 * single-choice group whose value is stored in a WidgetStyle under a string key. Each box carries
 * its value in its tag, parsed to Int, with a fallback of 0 for difficulty and 2 for number count.
 * onInit and onStyleChange set the boxes to match the stored values while the listeners are off.
 * When the user taps a box, a listener unchecks the rest of the group, re-checks the tapped box
 * and reports its value through notifyStyle. Each isChecked write in the listeners and helpers
 * happens with the listener removed and then put back, so these writes do not re-enter
 * onCheckedChanged.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.CheckBox
import android.widget.CompoundButton
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip11Binding
import unnamed.AppLog
import unnamed.WidgetStyle

/**
 * Reaches the two flow layouts holding the choice boxes through vb.
 */
class KaoGongTip11Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip11Binding>() {

    companion object {
        /**
         * notifyStyle in the difficulty listener sends under this key, and the companion accessors
         * read and write it, so both sides use the same style entry.
         */
        const val DIFFICULTY_KEY = "difficulty"
        const val NUMBER_COUNT_KEY = "number_count"

        fun applyDifficulty(style: WidgetStyle, difficulty: Int) {
            style.put(difficulty, DIFFICULTY_KEY)
        }

        fun applyNumberCount(style: WidgetStyle, numberCount: Int) {
            style.put(numberCount, NUMBER_COUNT_KEY)
        }

        /**
         * The 0 passed here equals the fallback used when a difficulty tag is not a number.
         */
        fun getDifficulty(style: WidgetStyle): Int {
            return style.get(0, Int::class.java, DIFFICULTY_KEY)
        }

        /**
         * Uses 2, the same fallback that number-count tags get when they do not parse.
         */
        fun getNumberCount(style: WidgetStyle): Int {
            return style.get(2, Int::class.java, NUMBER_COUNT_KEY)
        }
    }

    // 难度选择监听器
    private val onDifficultyCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        // A tap that checks a box makes it the only checked box in its group. A tap that unchecks
        // it is undone, so the user cannot clear the choice by tapping it again.
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            AppLog.log("difficulty isChecked=${isChecked}")
            if (isChecked) {
                // 取消掉其他选项
                clearAllDifficultyCheck()
                // 自己是选中状态
                buttonView.setOnCheckedChangeListener(null)
                // clearAllDifficultyCheck has just unchecked this box too, so it is set back while
                // the listener is removed to avoid running onCheckedChanged again.
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // 下发
                val difficulty = buttonView.tag.toString().toIntOrNull() ?: 0
                notifyStyle(DIFFICULTY_KEY, difficulty)
            } else {
                // 自己是选中状态
                buttonView.setOnCheckedChangeListener(null)
                // Re-checking undoes the user's uncheck. No value is sent because the selection
                // did not change.
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    // 数量选择监听器
    private val onNumberCountCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            AppLog.log("numberCount isChecked=${isChecked}")
            if (isChecked) {
                // 取消掉其他选项
                clearAllNumberCountCheck()
                // 自己是选中状态
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // 下发
                val numberCount = buttonView.tag.toString().toIntOrNull() ?: 2
                notifyStyle(NUMBER_COUNT_KEY, numberCount)
            } else {
                // 自己是选中状态
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * Sets each box's state before attaching its listener, so building the view sends nothing
     * through notifyStyle. If two boxes match the stored value, both start checked; if none
     * matches, none is checked.
     */
    override fun onInit(style: WidgetStyle) {
        val difficulty = getDifficulty(style)
        val numberCount = getNumberCount(style)
        vb.difficultyFlowLayout.forEachReverse { view, _ ->
            if (view is CheckBox) {
                val viewDifficulty = view.tag.toString().toIntOrNull() ?: 0
                view.isChecked = viewDifficulty == difficulty
                view.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
            }
        }
        vb.numberCountFlowLayout.forEachReverse { view, _ ->
            if (view is CheckBox) {
                val viewNumberCount = view.tag.toString().toIntOrNull() ?: 2
                view.isChecked = viewNumberCount == numberCount
                view.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
            }
        }
    }

    /**
     * After onInit the boxes already have listeners, so each is detached first. Otherwise checking
     * the matching box would run the listener, clear the group and send the value straight back
     * through notifyStyle.
     */
    override fun onStyleChange(style: WidgetStyle) {
        val difficulty = getDifficulty(style)
        val numberCount = getNumberCount(style)
        vb.difficultyFlowLayout.forEachReverse { view, _ ->
            if (view is CheckBox) {
                // 清空监听，不要通知
                view.setOnCheckedChangeListener(null)
                val viewDifficulty = view.tag.toString().toIntOrNull() ?: 0
                // For example, a stored difficulty of 1 checks only the boxes whose tag parses to
                // 1.
                view.isChecked = viewDifficulty == difficulty
                view.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
            }
        }
        vb.numberCountFlowLayout.forEachReverse { view, _ ->
            if (view is CheckBox) {
                // 清空监听，不要通知
                view.setOnCheckedChangeListener(null)
                val viewNumberCount = view.tag.toString().toIntOrNull() ?: 2
                view.isChecked = viewNumberCount == numberCount
                view.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
            }
        }
    }

    /**
     * Unchecks every CheckBox in the difficulty layout, including the one just tapped, without
     * firing listeners. Children that are not CheckBoxes are left alone.
     */
    private fun clearAllDifficultyCheck() {
        vb.difficultyFlowLayout.forEachReverse { child, _ ->
            if (child is CheckBox) {
                child.setOnCheckedChangeListener(null)
                child.isChecked = false
                child.setOnCheckedChangeListener(onDifficultyCheckedChangeListener)
            }
        }
    }

    /**
     * The listener is reattached after each write so that later taps still reach it.
     */
    private fun clearAllNumberCountCheck() {
        vb.numberCountFlowLayout.forEachReverse { child, _ ->
            if (child is CheckBox) {
                child.setOnCheckedChangeListener(null)
                child.isChecked = false
                child.setOnCheckedChangeListener(onNumberCountCheckedChangeListener)
            }
        }
    }

}
