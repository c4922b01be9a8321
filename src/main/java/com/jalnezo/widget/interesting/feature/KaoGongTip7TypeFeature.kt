/*
 * Keeps a group of checkboxes in flowLayout acting as a single-choice selector for a question
 * type. Each box's tag holds its integer type, and the chosen type is stored under STYLE_KEY
 * (default 0). onInit and onStyleChange check the box whose tag matches the stored type and attach
 * the shared listener. The listener then keeps exactly one box checked and saves the user's pick.
 */
package com.jalnezo.widget.interesting.feature

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding
import unnamed.AppLog
import unnamed.WidgetStyle

/**
 * 题目分类
 */
class KaoGongTip7TypeFeature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding>() {
    companion object {
        const val STYLE_KEY = "question_type"

        fun apply(style: WidgetStyle, questionType: Int) {
            style.put(questionType, STYLE_KEY)
        }

        fun getQuestionType(style: WidgetStyle): Int {
            return style.get(0, Int::class.java, STYLE_KEY)
        }
    }

    /**
     * Detaching this listener around every programmatic isChecked change stops those changes from
     * re-entering onCheckedChanged.
     */
    private val onCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            AppLog.log("isChecked=$isChecked")
            if (isChecked) {
                // Unchecks every box first, then re-checks this one, so only it remains selected.
                clearAllCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)

                // A tag that is missing or not numeric falls back to type 0.
                val questionType = buttonView.tag.toString().toIntOrNull() ?: 0
                vb.tipTv.visibility = View.VISIBLE
                notifyStyle(STYLE_KEY, questionType)
            } else {
                // A user cannot uncheck the current choice; the box is immediately set checked
                // again, so the selection never becomes empty.
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * Unchecks all boxes with the listener detached, then reattaches the shared listener.
     */
    private fun clearAllCheck() {
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val view = vb.flowLayout.getChildAt(index)
            if (view is CheckBox) {
                view.setOnCheckedChangeListener(null)
                view.isChecked = false
                view.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    private fun hasCheck(): Boolean {
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val view = vb.flowLayout.getChildAt(index) as? CheckBox
            if (view?.isChecked == true) {
                return true
            }
        }
        return false
    }

    override fun onInit(style: WidgetStyle) {
        val questionType = getQuestionType(style)
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val view = vb.flowLayout.getChildAt(index)
            val checkBox = view as? CheckBox
            checkBox?.let { box ->
                val boxType = box.tag.toString().toIntOrNull() ?: 0
                // The listener is attached only after the initial state is set, so this assignment
                // does not save anything.
                box.isChecked = boxType == questionType
                box.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val questionType = getQuestionType(style)
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val view = vb.flowLayout.getChildAt(index)
            val checkBox = view as? CheckBox
            checkBox?.let { box ->
                box.setOnCheckedChangeListener(null)
                val boxType = box.tag.toString().toIntOrNull() ?: 0
                box.isChecked = boxType == questionType
                box.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }
}
