/*
 * Renders a checklist of fraction-to-percent pairs as checkbox items in a flow layout, with the
 * built-in unit fractions first and any user-added ones after them, and saves the user's choices
 * to the widget style. Two style values hold the state: the positions of the checked items and a
 * comma-joined list of "fraction=percent" custom entries. onStyleChange rebuilds every item from
 * the style. The toggle, delete and save handlers read the current items back out of the flow
 * layout and call notifyStyle. Each item's position in the layout is also its question index.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.xxxlin.core.utils.ToastUtils

import unnamed.FileAlphaUtils
import unnamed.VipInfoProvider
import unnamed.WidgetStyle

class KaoGongTip1Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {

    override fun onInit(style: WidgetStyle) {
        vb.textContent.setOnClickListener {
            // Without a valid VIP, a click adds nothing and only rebuilds the items from the style
            // passed to onInit.
            if (!RaccoonComm.validVip(VipInfoProvider.getVipInfo(context))) {
                onStyleChange(style)
                return@setOnClickListener
            }
            val dialogBinding =
                AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding.inflate(
                    LayoutInflater.from(context)
                )
            dialogBinding.preEdit.hint = "1/2"
            dialogBinding.sufEdit.hint = "50"
            // The percent field takes decimal numbers only, and the % sign is added on save.
            dialogBinding.sufEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            val dialog = CommAlertDialog(context, false).setTitle("添加题目")
                .setContentView(dialogBinding.root)
                .setFirstBtn(R.string.close) { alertDialog, _ -> alertDialog.dismiss() }
                .setSecondlyBtn(R.string.save) { alertDialog, _ ->
                    if (dialogBinding.preEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    if (dialogBinding.sufEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    // "," and "=" separate the saved questions and their parts
                    if (Regex("[,=]").containsMatchIn("${dialogBinding.preEdit.text}${dialogBinding.sufEdit.text}")) {
                        ToastUtils.show("内容不能含有“,”或“=”")
                        return@setSecondlyBtn
                    }
                    // The new entry is added to the custom items read from the layout, not from
                    // the style. For example, fraction 3/8 and value 37.5 are stored as 3/8=37.5%
                    // after any existing custom entries.
                    val questions = getCurQuestion()
                    questions.add("${dialogBinding.preEdit.text}=${dialogBinding.sufEdit.text}%")
                    notifyStyle(STYLE_CUSTOM_KEY, questions.joinToString(","))
                    alertDialog.dismiss()
                }
            dialog.show()
        }
        onStyleChange(style)
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.flowLayout.removeAllViews()
        val customQuestions = getCustom(style)
        // Holds the positions of the checked items as strings, which are compared against each
        // row's index below.
        val indexes = FileAlphaUtils.split(getPickIndex(style)).toList()
        for ((i, line) in customQuestions.withIndex()) {
            val itemBinding =
                AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(
                    LayoutInflater.from(context)
                )
            // Each stored custom entry splits into exactly two parts, because the save path
            // rejects = in both inputs and puts one = between them.
            itemBinding.cb.text = "${line[0]}=${line[1]}"
            // An empty index list means no selection is stored, so every item starts checked.
            if (indexes.isEmpty()) {
                itemBinding.cb.isChecked = true
            } else {
                itemBinding.cb.isChecked = indexes.contains(i.toString())
            }
            itemBinding.cbLayout.setOnClickListener {
                itemBinding.cb.isChecked = !itemBinding.cb.isChecked
                // After the toggle, the indexes are recomputed from every item's checked state, so
                // the saved value matches what the screen shows.
                val questionIndex = getPickQuestionIndex()
                notifyStyle(STYLE_KEY, FileAlphaUtils.join(questionIndex))
            }
            // Only user-added questions (after the built-in ones) can be deleted
            if (i >= equations.size) {
                itemBinding.delImg.visibility = View.VISIBLE
            } else {
                itemBinding.delImg.visibility = View.GONE
            }
            itemBinding.delImg.setOnClickListener {
                // The view is removed first so that the reads below skip the deleted item. Later
                // items shift down one position, and the checked indexes are taken after that
                // shift. Both keys are written in one call.
                vb.flowLayout.removeView(itemBinding.root)
                val questionIndex = getPickQuestionIndex()
                val customs = getCurQuestion()
                notifyStyle(mapOf(
                    STYLE_KEY to questionIndex.joinToString(","),
                    STYLE_CUSTOM_KEY to customs.joinToString(",")
                ))
            }
            vb.flowLayout.addView(itemBinding.root)
        }
    }

    // Custom questions are the items placed after the built-in equations
    private fun getCurQuestion(): MutableList<String> {
        val questions = mutableListOf<String>()
        // The loop starts at the built-in count. With the 19 built-ins and one custom item, it
        // reads only child 19.
        for (index in equations.size until vb.flowLayout.childCount) {
            val view = vb.flowLayout.getChildAt(index)
            if (view is LinearLayout) {
                // Each item's root must be a LinearLayout whose first child is a FrameLayout
                // holding the CheckBox, or the casts throw.
                val cb = (view.getChildAt(0) as FrameLayout).getChildAt(0) as CheckBox
                questions.add(cb.text.toString())
            }
        }
        return questions
    }

    /**
     * Collects the layout positions of the checked items, built-ins included, as strings.
     */
    private fun getPickQuestionIndex(): MutableList<String> {
        val questionIndex = mutableListOf<String>()
        for (index in 0 until vb.flowLayout.childCount) {
            val view = vb.flowLayout.getChildAt(index)
            if (view is LinearLayout) {
                val cb = (view.getChildAt(0) as FrameLayout).getChildAt(0) as CheckBox
                if (cb.isChecked) {
                    questionIndex.add(index.toString())
                }
            }
        }
        return questionIndex
    }

    companion object {
        const val STYLE_KEY = "special_fraction_rule_questions"
        private const val STYLE_CUSTOM_KEY = "special_fraction_rule_custom_questions"

        fun getPickIndex(style: WidgetStyle): String {
            return style.get("", String::class.java, STYLE_KEY)
        }

        /**
         * Built-ins always come first. A stored custom list of 3/8=37.5% gives 20 rows, with the
         * custom entry at index 19.
         */
        fun getCustom(style: WidgetStyle): Array<Array<String>> {
            val customQuestionJoin = style.get("", String::class.java, STYLE_CUSTOM_KEY)
            if (customQuestionJoin.isEmpty()) {
                return equations
            }
            val customQuestion = customQuestionJoin.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
            return equations + customQuestion
        }

        /**
         * Holds nineteen built-in pairs from 1/2 to 1/20. Their count sets where custom items
         * start and which rows show a delete button.
         */
        private val equations: Array<Array<String>> = arrayOf(
            arrayOf("1/2", "50%"), arrayOf("1/3", "33.3%"), arrayOf("1/4", "25%"),
            arrayOf("1/5", "20%"), arrayOf("1/6", "16.7%"), arrayOf("1/7", "14.3%"),
            arrayOf("1/8", "12.5%"), arrayOf("1/9", "11.1%"), arrayOf("1/10", "10%"),
            arrayOf("1/11", "9.1%"), arrayOf("1/12", "8.3%"), arrayOf("1/13", "7.7%"),
            arrayOf("1/14", "7.1%"), arrayOf("1/15", "6.67%"), arrayOf("1/16", "6.25%"),
            arrayOf("1/17", "5.9%"), arrayOf("1/18", "5.6%"), arrayOf("1/19", "5.3%"),
            arrayOf("1/20", "5%")
        )
    }
}
