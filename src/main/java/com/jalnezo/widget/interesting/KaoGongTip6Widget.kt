/*
 * Renders a 2×2 widget that shows one stored number and, on demand, which of the divisors 2, 3, 4,
 * 5, 6, 8, 9, 10 and 11 divide it. onUpdateView reads the saved style, creates a number on the
 * first draw, runs checkDivisibilityRules and fills the EquationAnswerWidgetE view holder. The
 * widget's store holds the state that drawing and clicks share: current_number, where 0 means none
 * yet, and answer_show. Taps on next_tv alternate between revealing the answer and drawing a new
 * number, writing the store and then calling notifyWidget each time.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BackgroundView
import unnamed.ClickBinder
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.EquationAnswerWidgetE
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewFactory
import unnamed.WidgetConfig
import unnamed.WidgetResources
import java.util.Random
import kotlin.math.abs

@WidgetConfig(
    widgetName = "整除判断",
    widgetDescription = "",
    tags = ["考公", "行测", "速算"],
    widgetId = 174,
    searchId = 1174,
    needWidth = 2,
    needHeight = 2,
    previewHeight = 2,
    previewWidth = 2,
)
@DesignBinding(KaoGongTip6Design::class)
class KaoGongTip6Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip6widget_474x474_1749291930358_preview)
        }
    }
    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 34)
        val fontColor = CommFontColorFeature.readColor(style, ColorUtils.defaultColor())
        val square = CommSquareFeature.readSquare(style, true)
        val squareGravity = CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.LEFT or Gravity.TOP)
        val commTemplateColor0 = CommTemplateColor0Feature.readTemplateColor(style, context.getColor(R.color.brown_400))
        // With nothing stored, the answer starts hidden (default false).
        val answerShow = getAnswerShow(false)

        val bgView = BackgroundView(res, true, true).apply {
            // The ratio argument is 1.0f when square is on and -1.0f otherwise; the paper pattern
            // falls back to "grid" when none is saved.
            background.setBackground(res, if (square) 1.0f else -1.0f, CommPaperBgFeature.readPaperBg(style, "grid"))
        }

        val views = EquationAnswerWidgetE(RemoteViewFactory(res, R.layout.appwidget_interesting_kao_gong_tip_6))
        views.apply {
            // Clearing bgLayout first means each update adds exactly one background view.
            bgLayout.removeAllViews()
            bgLayout.addView(bgView)

            squareImg.visibility = if (square) View.VISIBLE else View.GONE
            wgtViewLayout.gravity = squareGravity

            // Generated numbers are at least 100, so 0 can only mean nothing is stored yet; in
            // that case a number is generated and then read back from the store.
            var currentNumber = getCurrentNumber()
            if (currentNumber == 0) { // 0 表示还没有生成
                generateNewQuestion()
                currentNumber = getCurrentNumber()
            }

            questionTv.text = currentNumber.toString()

            // 检查整除规则
            val applicableRules = checkDivisibilityRules(currentNumber)
            // Example: 120 matches 2, 3, 4, 5, 6, 8 and 10, so it shows 被2,3,4,5,6,8,10整除. 101
            // matches none of them and gets the fallback text.
            val answerText = if (applicableRules.isEmpty()) {
                "不满足任何规则"
            } else {
                "被${applicableRules.joinToString(",")}整除"
            }

            answerTv.text = answerText
            // The answer text is always filled in; the cover hides it until answer_show becomes
            // true.
            answerCoverTv.visibility = if (answerShow) View.GONE else View.VISIBLE
            titleTv.setTextSizeDp(fontSize - 22F)
            questionTv.setTextSizeDp(fontSize.toFloat())
            answerTv.setTextSizeDp(fontSize - 20F)
            nextTv.setTextSizeDp(fontSize - 20F)
            titleFlagImg.setColorFilter(commTemplateColor0)
            nextBgImg.setColorFilter(commTemplateColor0)
            titleTv.setTextColor(fontColor)
            questionTv.setTextColor(fontColor)
            answerTv.setTextColor(fontColor)

            // The label names what the next tap does, one label for each branch of
            // handleNextButtonClick.
            nextTv.text = if (answerShow) "下一题" else "显示答案"

            // These are the two views whose ids onClick handles.
            ClickBinder.bindTextClick(nextTv)
            RemoteViewBuilder.bindRelativeClick(parentLayout)
        }
        return views.remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.next_tv -> handleNextButtonClick()
            R.id.parent_layout -> handleParentLayoutClick(context)
        }
    }

    private fun handleParentLayoutClick(context: Context) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so with no action
        // configured the tap is ignored.
        val launchAction = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(launchAction)) {
            LaunchUtils.launch(context, launchAction)
        }
    }

    private fun handleNextButtonClick() {
        // The flag is read from the store, because the click arrives outside onUpdateView.
        val answerShow = getAnswerShow(false)
        if (answerShow) { // 如果答案已显示，生成新问题并重置答案显示状态
            // Both store writes happen before notifyWidget, so the next draw shows the new number
            // with its answer covered.
            generateNewQuestion()
            setAnswerShow(false)
            notifyWidget()
        } else { // 如果答案未显示，显示答案
            setAnswerShow(true)
            notifyWidget()
        }
    }

    /**
     * 生成新问题
     */
    private fun generateNewQuestion() {
        // nextInt(9000) returns 0 to 8999. Because the smallest result is 100, a stored number is
        // never 0, which leaves 0 free as the marker for nothing generated yet.
        val newNumber = Random().nextInt(9000) + 100 // 生成100-9099的随机数
        setCurrentNumber(newNumber)
    }

    /**
     * Both values live in the store under fixed keys, which is how onUpdateView and onClick share
     * them.
     */
    private fun getAnswerShow(default: Boolean): Boolean =
        store.getBoolean("answer_show", default)

    private fun setAnswerShow(value: Boolean) {
        store.putBoolean("answer_show", value)
    }

    private fun getCurrentNumber(): Int =
        store.getInt("current_number", 0)

    private fun setCurrentNumber(value: Int) {
        store.putInt(value, "current_number")
    }

    /**
     * 检查数字满足哪些整除规则
     * @param number 要检查的数字
     * @return 满足的规则列表
     */
    private fun checkDivisibilityRules(number: Int): List<String> {
        // Divisors are tested in ascending order, so the joined answer lists them from smallest to
        // largest. 2, 4, 5, 6, 8 and 10 use plain modulo, 3 and 9 use the digit sum, and 11 uses
        // the alternating sum.
        val rules = mutableListOf<String>()

        // 被2整除：末位是偶数
        if (number % 2 == 0) {
            rules.add("2")
        }

        // 被3整除：各位数字之和能被3整除
        if (number.digitSum() % 3 == 0) {
            rules.add("3")
        }

        // 被4整除：末两位数能被4整除
        if (number % 4 == 0) {
            rules.add("4")
        }

        // 被5整除：末位是0或5
        if (number % 5 == 0) {
            rules.add("5")
        }

        // 被6整除：同时被2和3整除
        if (number % 6 == 0) {
            rules.add("6")
        }

        // 被8整除：末三位数能被8整除
        if (number % 8 == 0) {
            rules.add("8")
        }

        // 被9整除：各位数字之和能被9整除
        if (number.digitSum() % 9 == 0) {
            rules.add("9")
        }

        // 被10整除：末位是0
        if (number % 10 == 0) {
            rules.add("10")
        }

        // 被11整除：奇数位数字和与偶数位数字和的差能被11整除
        if (number.isElevenDivisible()) {
            rules.add("11")
        }

        return rules
    }

    /**
     * 计算各位数字之和
     */
    private fun Int.digitSum(): Int {
        var sum = 0
        var n = this
        // Each pass peels off the last digit: for 234 it adds 4, 3 and 2, giving 9. An input of 0
        // or less skips the loop and returns 0.
        while (n > 0) {
            sum += n % 10
            n /= 10
        }
        return sum
    }

    /**
     * 检查是否能被11整除
     */
    private fun Int.isElevenDivisible(): Boolean {
        var evenSum = 0
        var oddSum = 0
        var n = this
        // Positions count from the rightmost digit, starting at 1. For 1331 the odd positions hold
        // 1 and 3 (sum 4) and the even positions hold 3 and 1 (sum 4), so the difference is 0 and
        // 1331 passes.
        var position = 1

        while (n > 0) {
            val digit = n % 10
            if (position % 2 == 1) {
                oddSum += digit
            } else {
                evenSum += digit
            }
            n /= 10
            position++
        }

        // abs makes the result the same whichever sum is larger. For 209 the odd positions give 9
        // + 2 = 11 and the even position gives 0, and 11 % 11 == 0.
        return abs(oddSum - evenSum) % 11 == 0
    }

    companion object {
        private val DIVISIBILITY_RULES = arrayOf(
            "被2整除",
            "被3整除",
            "被4整除",
            "被5整除",
            "被6整除",
            "被8整除",
            "被9整除",
            "被10整除",
            "被11整除"
        )
    }
}
