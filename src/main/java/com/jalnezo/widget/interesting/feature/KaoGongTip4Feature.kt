/*
 * Shows a selectable grid of power equations (base^exponent=result): 16 built-in entries followed
 * by user-added ones, each rendered as a checkbox row in flowLayout. Selections are stored as row
 * indices under STYLE_KEY, and custom equations as a comma-joined string under STYLE_CUSTOM_KEY.
 * onStyleChange rebuilds every row from the style, so a row's position in flowLayout always equals
 * its index in the getCustom array. Adding or deleting a row goes through notifyStyle, and the
 * resulting style change rebuilds the list.
 */
package com.jalnezo.widget.interesting.feature

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding
import com.xxxlin.core.utils.ToastUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow
import unnamed.FileAlphaUtils
import unnamed.VipInfoProvider
import unnamed.WidgetStyle

/**
 * 年均增长率（幂运算）
 */
class KaoGongTip4Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {
    companion object {
        /**
         * Each entry is [expression, result]. These fill indices 0..15 of every list, so custom
         * equations start at index equations.size.
         */
        private val equations = arrayOf(
            arrayOf("1.1^3", "1.331"),
            arrayOf("1.15^3", "1.521"),
            arrayOf("1.2^3", "1.728"),
            arrayOf("1.25^3", "1.953"),
            arrayOf("1.3^3", "2.197"),
            arrayOf("1.35^3", "2.460"),
            arrayOf("1.4^3", "2.744"),
            arrayOf("1.45^3", "3.049"),

            arrayOf("1.1^4", "1.464"),
            arrayOf("1.15^4", "1.749"),
            arrayOf("1.2^4", "2.074"),
            arrayOf("1.25^4", "2.441"),
            arrayOf("1.3^4", "2.856"),
            arrayOf("1.35^4", "3.322"),
            arrayOf("1.4^4", "3.842"),
            arrayOf("1.45^4", "4.421"),
        )

        private const val STYLE_KEY = "nianjun_zengzhanglv_questions"
        private const val STYLE_CUSTOM_KEY = "nianjun_zengzhanglv_custom_questions"

        /**
         * Returns the built-ins, followed by any custom pairs parsed from the stored string. For
         * example, "1.5^3=3.375,2^2=4" adds ["1.5^3","3.375"] and ["2^2","4"] at indices 16 and
         * 17.
         */
        fun getCustom(style: WidgetStyle): Array<Array<String>> {
            val custom = style.get("", String::class.java, STYLE_CUSTOM_KEY)
            return if (custom.isEmpty()) {
                equations
            } else {
                equations + custom.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
            }
        }


        /**
         * Returns the raw stored string; onStyleChange decodes it with FileAlphaUtils.split into
         * index strings.
         */
        fun getPickIndex(style: WidgetStyle): String {
            return style.get("", String::class.java, STYLE_KEY)
        }
    }

    override fun onInit(style: WidgetStyle) {
        // 点击添加
        vb.textContent.setOnClickListener {
            // =========================== 添加题目
            if (!RaccoonComm.validVip(VipInfoProvider.getVipInfo(context))) {
                // Users without a valid VIP get no dialog; the list is only redrawn from the
                // current style.
                onStyleChange(style)
                return@setOnClickListener
            }
            val binding = AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding.inflate(LayoutInflater.from(context))


            binding.preEdit.hint = "1.1"
            binding.preEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.preEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The result stays blank unless both base and exponent are filled in.
                    if (s.isNullOrEmpty() || binding.miEdit.text.isNullOrEmpty()) {
                        binding.sufEdit.setText("")
                        return
                    }
                    // 输入不完整的小数（如 "."）时不计算
                    val base = s.toString().toDoubleOrNull()
                    if (base == null) {
                        binding.sufEdit.setText("")
                        return
                    }
                    // The exponent is read as an integer. For example, base 1.2 with exponent 3
                    // gives 1.728, which "#.###" formats as "1.728"; 1.5^2 gives "2.25" because
                    // trailing zeros are dropped.
                    val pow = base.pow(binding.miEdit.text.toString().toInt())
                    // Locale.US keeps "." as the decimal separator, so the saved text can later be
                    // split on "=" and "," without clashing with a locale comma.
                    val format: NumberFormat = DecimalFormat("#.###", DecimalFormatSymbols(Locale.US))
                    binding.sufEdit.setText(format.format(pow))
                }
            })
            binding.sufEdit.hint = "1.331"
            binding.sufEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL


            // The default is set before the watcher is attached, so it does not trigger a
            // recompute.
            binding.miEdit.setText("3")
            binding.miEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // This mirrors the base watcher, so editing either field recomputes the result.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || binding.preEdit.text.isNullOrEmpty()) {
                        binding.sufEdit.setText("")
                        return
                    }
                    // 输入不完整的小数（如 "."）时不计算
                    val base = binding.preEdit.text.toString().toDoubleOrNull()
                    if (base == null) {
                        binding.sufEdit.setText("")
                        return
                    }
                    val pow = base.pow(s.toString().toInt())
                    val format: NumberFormat = DecimalFormat("#.###", DecimalFormatSymbols(Locale.US))
                    binding.sufEdit.setText(format.format(pow))
                }
            })

            CommAlertDialog(context, false)
                .setTitle("添加题目")
                .setContentView(binding.root)
                .setFirstBtn(R.string.close, { it.dismiss() })
                .setSecondlyBtn(R.string.save) {
                    // Only base and result are checked; the exponent field can still be empty
                    // here.
                    if (binding.preEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    if (binding.sufEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    // This snapshots the custom equations currently shown, appends the new one and
                    // saves the whole list, because the key stores all custom entries at once.
                    val curQuestion = curQuestion
                    // This uses the same "expr=result" form that the checkbox text uses and that
                    // getCustom splits on "=".
                    curQuestion.add("${binding.preEdit.text}^${binding.miEdit.text}=${binding.sufEdit.text}")
                    notifyStyle(STYLE_CUSTOM_KEY, curQuestion.joinToString(","))
                    it.dismiss()
                }
                .show()
        }
        onStyleChange(style)
    }

    /**
     * Rebuilds the custom-equation list from the checkbox texts of the rows after the built-ins,
     * skipping children that are not LinearLayout rows.
     */
    private val curQuestion: MutableList<String>
        get() {
            val result = arrayListOf<String>()
            for (i in equations.size until vb.flowLayout.childCount) {
                val cl = vb.flowLayout.getChildAt(i) as? LinearLayout ?: continue
                val frameLayout = cl.getChildAt(0) as FrameLayout
                val cb = frameLayout.getChildAt(0) as CheckBox
                result.add(cb.text.toString())
            }
            return result
        }

    /**
     * Clears and re-inflates every row, so stored indices must match positions in the getCustom
     * array.
     */
    override fun onStyleChange(style: WidgetStyle) {
        vb.flowLayout.removeAllViews()

        val custom = getCustom(style)
        val pickIndex = FileAlphaUtils.split(getPickIndex(style))
        val pickList = pickIndex.toList()
        custom.forEachIndexed { index, equation ->
            val itemBinding = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(LayoutInflater.from(context))
            val checkBox = itemBinding.cb
            checkBox.text = "${equation[0]}=${equation[1]}"
            // With no stored selection, every equation starts out checked.
            if (pickList.isEmpty()) {
                checkBox.isChecked = true
            } else {
                checkBox.isChecked = pickList.contains(index.toString())
            }
            // =========================== 选择题目
            itemBinding.cbLayout.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                // After toggling, all checked row positions are re-read and saved.
                notifyStyle(STYLE_KEY, FileAlphaUtils.join(getPickQuestionIndex()))
            }
            // Only custom rows (index ≥ 16) show a delete button.
            itemBinding.delImg.visibility = if (index >= equations.size) View.VISIBLE else View.GONE
            // =========================== 删除题目
            itemBinding.delImg.setOnClickListener {
                vb.flowLayout.removeView(itemBinding.root)
                // Both indices and the custom list are read after the view is removed, so later
                // rows' positions have already shifted down and match the shortened custom list.
                val keyValue1 = STYLE_KEY to getPickQuestionIndex().joinToString(",")
                val keyValue2 = STYLE_CUSTOM_KEY to curQuestion.joinToString(",")
                notifyStyle(mapOf(keyValue1, keyValue2))
            }
            vb.flowLayout.addView(itemBinding.root)
        }
    }

    /**
     * Collects the flowLayout positions of checked rows as strings, in ascending order.
     */
    private fun getPickQuestionIndex(): MutableList<String> {
        val result = arrayListOf<String>()
        for (i in 0 until vb.flowLayout.childCount) {
            val cl = vb.flowLayout.getChildAt(i) as? LinearLayout ?: continue
            val frameLayout = cl.getChildAt(0) as FrameLayout
            val cb = frameLayout.getChildAt(0) as CheckBox
            if (cb.isChecked) {
                result.add(i.toString())
            }
        }
        return result
    }
}
