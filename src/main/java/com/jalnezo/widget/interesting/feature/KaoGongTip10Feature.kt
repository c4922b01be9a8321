/*
 * Shows a checklist of growth, share, average and ratio formulas for a widget, with fifteen
 * built-in formulas followed by user-added ones, and lets the user tick, add and delete entries.
 * The style holds two strings: the custom formulas as comma-joined "name=formula" pairs, and the
 * positions of the ticked rows. onStyleChange builds one checkbox row per formula from those
 * strings. The click handlers read the current state back out of the row views through
 * getPickQuestionIndex and getCurQuestion and save it with notifyStyle. Both helpers rely on the
 * rows staying in list order inside the flow layout, with the built-ins first.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.xxxlin.core.utils.ToastUtils

import unnamed.TextListUtils
import unnamed.WidgetStyle

class KaoGongTip10Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip10Binding>() {

    override fun onInit(style: WidgetStyle) {

        // Each click inflates a new dialog layout, so no input carries over from an earlier
        // dialog.
        vb.textContent.setOnClickListener {
            val inflate =
                AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding.inflate(
                    LayoutInflater.from(context)
                )

            inflate.preEdit.hint = "增长量"
            inflate.sufEdit.hint = "现期 - 基期"
            inflate.sufEdit.inputType = InputType.TYPE_CLASS_TEXT

            CommAlertDialog(context, false)
                .setTitle("添加公式")
                .setContentView(inflate.getRoot())
                .setFirstBtn(R.string.close) { dialog, _ ->
                    dialog.dismiss()
                }
                .setSecondlyBtn(R.string.save) { dialog, _ ->
                    if (inflate.preEdit.text.length == 0) {
                        // Returning from the lambda without dismissing keeps the dialog open so
                        // the user can fill in the field.
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }

                    if (inflate.sufEdit.text.length == 0) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }

                    // "," and "=" separate the saved formulas and their parts
                    if (Regex("[,=]").containsMatchIn("${inflate.preEdit.text}${inflate.sufEdit.text}")) {
                        ToastUtils.show("内容不能含有“,”或“=”")
                        return@setSecondlyBtn
                    }

                    // The custom list is read from the rows on screen, not from the style. The new
                    // pair goes last, so the saved tick positions of existing rows still point at
                    // the same formulas.
                    val curQuestion = getCurQuestion()
                    curQuestion.add("${inflate.preEdit.text}=${inflate.sufEdit.text}")

                    notifyStyle(STYLE_CUSTOM_KEY, curQuestion.joinToString(","))
                    dialog.dismiss()
                }
                .show()
        }

        // Draws the list for the first time.
        onStyleChange(style)
    }

    override fun onStyleChange(style: WidgetStyle) {
        // Clearing first keeps repeated style changes from stacking duplicate rows.
        vb.flowLayout.removeAllViews()

        val list = getCustom(style)
        // Positions are kept as strings and compared with index.toString().
        val indexList = listOf(*TextListUtils.split(getPickIndex(style)))

        list.forEachIndexed { index, arr ->
            val itemViewBinding =
                AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(
                    LayoutInflater.from(context)
                )

            // Rejoining with "=" gives back the saved pair exactly, because saving rejects "=" in
            // either part. getCurQuestion later reads this label back as the stored form.
            itemViewBinding.cb.text = "${arr[0]}=${arr[1]}"
            // When no ticks are saved, every row starts ticked: all 15 built-ins plus any custom
            // rows.
            if (indexList.isEmpty()) {
                itemViewBinding.cb.isChecked = true
            } else {
                itemViewBinding.cb.isChecked = indexList.contains(index.toString())
            }

            // Tapping anywhere on the row flips the box and saves the positions of all ticked
            // rows.
            itemViewBinding.cbLayout.setOnClickListener {
                itemViewBinding.cb.isChecked = !itemViewBinding.cb.isChecked
                notifyStyle(STYLE_KEY, TextListUtils.join(getPickQuestionIndex()))
            }

            // Only rows past the built-in count get a delete icon, so built-in formulas cannot be
            // removed.
            if (index >= equations.size) {
                itemViewBinding.delImg.visibility = View.VISIBLE
            } else {
                itemViewBinding.delImg.visibility = View.GONE
            }

            // The row is removed before both lists are recomputed from the remaining views, so
            // later rows shift down. For example, deleting row 15 while row 16 is ticked saves
            // "15", which matches that formula's position after the rebuild.
            itemViewBinding.delImg.setOnClickListener {
                vb.flowLayout.removeView(itemViewBinding.getRoot())

                notifyStyle(
                    mapOf(
                        STYLE_KEY to getPickQuestionIndex().joinToString(","),
                        STYLE_CUSTOM_KEY to getCurQuestion().joinToString(",")
                    )
                )
            }

            vb.flowLayout.addView(itemViewBinding.getRoot())
        }

    }

    /**
     * Returns the view positions of ticked rows, and skipped non-LinearLayout children still count
     * toward those positions. The casts expect each row's first child to be a FrameLayout whose
     * first child is the CheckBox, and they throw ClassCastException otherwise.
     */
    private fun getPickQuestionIndex(): List<String> {
        val list = mutableListOf<String>()
        val count = vb.flowLayout.childCount
        for (nn in 0 until count) {
            val childAt = vb.flowLayout.getChildAt(nn)
            if (childAt !is LinearLayout) {
                continue
            }
            val layoutParent = childAt as LinearLayout
            val childAt1 = layoutParent.getChildAt(0)
            val flCheckBox = childAt1 as FrameLayout
            val checkBox = flCheckBox.getChildAt(0) as CheckBox
            if (checkBox.isChecked) {
                list.add(nn.toString())
            }
        }
        return list
    }

    /**
     * Rebuilds the custom "name=formula" strings from the checkbox labels of rows at or after the
     * built-in count.
     */
    private fun getCurQuestion(): MutableList<String> {
        val list = mutableListOf<String>()
        val count = vb.flowLayout.childCount
        // custom formulas are laid out after the built-in ones
        for (nn in equations.size until count) {
            val childAt = vb.flowLayout.getChildAt(nn)
            if (childAt !is LinearLayout) {
                continue
            }
            val layoutParent = childAt as LinearLayout
            val childAt1 = layoutParent.getChildAt(0)
            val flCheckBox = childAt1 as FrameLayout
            val checkBox = flCheckBox.getChildAt(0) as CheckBox
            list.add(checkBox.text.toString())
        }
        return list
    }

    companion object {
        /**
         * Array order fixes positions 0 to 14 stored under STYLE_KEY, so inserting or reordering
         * entries here changes which rows the saved ticks refer to.
         */
        private val equations = arrayOf(

            arrayOf("增长量", "现期 - 基期"),
            arrayOf("增长率", "增长量 ÷ 基期 × 100%"),
            arrayOf("现期", "基期 × (1 + 增长率)"),
            arrayOf("基期", "现期 ÷ (1 + 增长率)"),

            arrayOf("比重", "部分 ÷ 整体 × 100%"),
            arrayOf("比重变化", "现期比重 - 基期比重"),
            arrayOf("部分", "整体 × 比重"),
            arrayOf("整体", "部分 ÷ 比重"),

            arrayOf("平均数", "总量 ÷ 总个数"),
            arrayOf("平均数增长率", "(现期总量/现期个数) ÷ (基期总量/基期个数) - 1"),

            arrayOf("倍数", "A ÷ B"),
            arrayOf("A是B的几倍", "A ÷ B"),
            arrayOf("A比B多几倍", "A ÷ B - 1"),

            arrayOf("年均增长率", "(现期 ÷ 基期)^(1/n) - 1"),
            arrayOf("间隔增长率", "r₁ + r₂ + r₁ × r₂")
        )

        const val STYLE_KEY = "data_analysis_formulas_questions";
        private const val STYLE_CUSTOM_KEY = "data_analysis_formulas_custom_questions";

        /**
         * Splits the saved string on "," and then on "=": "A=B,C=D" becomes [A, B] and [C, D],
         * placed at positions 15 and 16 after the built-ins. An empty string yields only the
         * built-ins.
         */
        fun getCustom(style: WidgetStyle): Array<Array<String>> {
            val config = style.get("", String::class.java, STYLE_CUSTOM_KEY)!!
            if (config.isEmpty()) {
                return equations
            }

            val temp = config.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
            return equations + temp
        }

        /**
         * Returns the raw saved string, which onStyleChange splits with TextListUtils.
         */
        fun getPickIndex(style: WidgetStyle): String {
            return style.get("", String::class.java, STYLE_KEY)
        }

        /** The "close" button of the add-formula dialog. */
        @JvmStatic
        fun dismissDialog(dialog: CommAlertDialog, view: TextView) {
            dialog.dismiss()
        }

        /** The "save" button of the add-formula dialog: appends "name=formula" to the custom formulas. */
        @JvmStatic
        fun saveCustomQuestion(inflate: AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding, feature: KaoGongTip10Feature, dialog: CommAlertDialog, view: TextView) {
            // An empty name or formula shows a toast and leaves the dialog open.
            if (inflate.preEdit.text.isEmpty() || inflate.sufEdit.text.isEmpty()) {
                ToastUtils.show("请输入内容")
                return
            }
            // As with the save button built in onInit, the current custom formulas come from the
            // feature's rows and the new pair goes last.
            val curQuestion = feature.getCurQuestion()
            curQuestion.add("${inflate.preEdit.text}=${inflate.sufEdit.text}")
            feature.notifyStyle(STYLE_CUSTOM_KEY, curQuestion.joinToString(","))
            dialog.dismiss()
        }
    }

}
