/*
 * Runs a two-fraction comparison quiz as a home-screen widget. Both call and onUpdateView (when
 * any stored part is zero) run generateNewFractionComparison. It draws candidate pairs from four
 * randomized strategies and keeps the first pair whose values differ by more than 0.002 and less
 * than 0.15. It stores both fractions and the ">" or "<" answer. onUpdateView renders the stored
 * numbers, answer cover and button label from that store and the answer_show flag. onClick sends
 * the next button to a reveal-then-advance toggle and the whole layout to the configured launch
 * link.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.FractionAnswerWidget
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewFactory
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import java.util.Random

@WidgetConfig(
    widgetId = 176,
    searchId = 1176,
    widgetName = "分数比大小",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
    tags = ["考公", "分数比大小", "行测", "速算"],
)
@DesignBinding(KaoGongTip8Design::class)
class KaoGongTip8Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Each call rebuilds the question and overwrites the stored fractions and answer, but leaves
     * answer_show as it was.
     */
    override fun call(paramsObj: Any?) {
        super.call(paramsObj)
        generateNewFractionComparison()
    }

    /**
     * 生成新的分数比较题目，确保数据合理性
     */
    private fun generateNewFractionComparison() {
        val random = Random()
        var attempts = 0
        // After 100 rejected tries the method stops looping and writes the fixed pair below.
        val maxAttempts = 100  // 防止无限循环

        // 循环生成直到找到合适的数据
        while (attempts < maxAttempts) {
            // The counter rises before any continue, so rejected non-positive pairs also use up
            // attempts.
            attempts++

            // 策略选择：不同情况使用不同生成策略
            val strategy = random.nextInt(4)

            // A strategy is picked uniformly from 0 to 3 on every attempt, so one run can mix
            // strategies.
            val values = when (strategy) {
                0 -> generateCloseToOneStrategy(random)
                1 -> generateSimilarValueStrategy(random)
                2 -> generateCrossMultiplyStrategy(random)
                else -> generateSmallDifferenceStrategy(random)
            }

            val leftNum = values[0]
            val leftDen = values[1]
            val rightNum = values[2]
            val rightDen = values[3]

            // 确保所有值都是正数
            if (leftNum <= 0 || leftDen <= 0 || rightNum <= 0 || rightDen <= 0) {
                continue
            }

            // 计算浮点数值并比较
            val leftValue = leftNum.toDouble() / leftDen.toDouble()
            val rightValue = rightNum.toDouble() / rightDen.toDouble()
            // Only the absolute gap is tested, so either side may be the larger one.
            val diff = kotlin.math.abs(leftValue - rightValue)

            // 挑战性检验：
            // 1. 差异不能太小（确保答案明确）
            // 2. 差异不能太大（确保数据不是直接可得）
            if (diff > 0.002 && diff < 0.15) {  // 差异在0.002到0.15之间
                // 找到合适的数据，设置并返回
                setLeftFraction(leftNum, leftDen)
                setRightFraction(rightNum, rightDen)

                // Because diff must exceed 0.002, the two values are never equal here, so only ">"
                // or "<" is stored.
                val answer = if (leftValue > rightValue) ">" else "<"
                setCurrentAnswer(answer)

                return  // 成功找到，直接返回
            }
        }

        // 如果大量尝试后仍未找到合适数据，使用预设的经典题目
        setLeftFraction(673, 689)
        // If these numbers are edited, keep the answer in step: 673/689 ≈ 0.9768 is below 571/584
        // ≈ 0.9777.
        setRightFraction(571, 584)
        setCurrentAnswer("<")
    }

    /**
     * 策略1：生成两个分数都接近1但不同的数据
     */
    private fun generateCloseToOneStrategy(random: Random): List<Int> {
        // 分母在300-999之间，分子比分母小5-54
        val baseDenom1 = random.nextInt(700) + 300
        // Numerators range from 246 to 994. For example, denominator 700 with offset 20 gives
        // 680/700 ≈ 0.971, and 900 with offset 30 gives 870/900 ≈ 0.967.
        val diff1 = random.nextInt(50) + 5
        val baseDenom2 = random.nextInt(700) + 300
        val diff2 = random.nextInt(50) + 5

        return listOf(
            baseDenom1 - diff1,
            baseDenom1,
            baseDenom2 - diff2,
            baseDenom2
        )
    }

    /**
     * 策略2：生成相似大小但不同结构的分数
     */
    private fun generateSimilarValueStrategy(random: Random): List<Int> {
        // 生成目标值
        val targetNum = random.nextInt(600) + 200
        val targetDen = random.nextInt(600) + 200
        val targetValue = targetNum.toDouble() / targetDen.toDouble()

        // 生成差异非常小的第二个分数
        val deltaFactor = (random.nextInt(20) - 10) * 0.001  // -0.01到0.009的差异
        // Shifts from -0.002 to 0.001 give pairs that usually fall below the caller's 0.002 lower
        // bound and get rejected.
        val shiftedValue = targetValue + deltaFactor

        // 寻找合适的分母
        var bestNum = targetNum
        var bestDen = targetDen
        var minDiff = Double.MAX_VALUE

        // 在目标分母附近寻找
        for (di in -100..100) {
            val candidateDen = targetDen + di
            if (candidateDen <= 0) continue

            // The numerator is truncated, so each candidate sits at or just below shiftedValue.
            // Scanning 201 denominators picks the one whose truncation loses least.
            val candidateNum = (shiftedValue * candidateDen).toInt()
            if (candidateNum <= 0) continue

            val candidateValue = candidateNum.toDouble() / candidateDen.toDouble()
            val diff = kotlin.math.abs(candidateValue - shiftedValue)

            if (diff < minDiff) {
                minDiff = diff
                bestNum = candidateNum
                bestDen = candidateDen
            }
        }

        return listOf(targetNum, targetDen, bestNum, bestDen)
    }

    /**
     * 策略3：生成交叉相乘形式的分数
     */
    private fun generateCrossMultiplyStrategy(random: Random): List<Int> {
        // 生成a/b
        val a = random.nextInt(400) + 300
        val b = random.nextInt(400) + 300

        // 生成差异很小的c/d
        val delta = random.nextInt(b / 10) - b / 20
        // b is at least 300, so the nextInt bound b/10 is at least 30. For b = 600, delta ranges
        // from -30 to 29.
        val c = a * b + delta

        // 生成合适的d，使c/d在合理范围内
        val d = random.nextInt(400) + 300

        // 确保c/d不为0且不太大
        val finalC = c / d
        // c is roughly a·b, 90,000 to 490,000, while d is 300 to 699, so c/d can exceed 1000. For
        // example, 400,000/300 gives 1333, which takes the branch below.
        if (finalC <= 0 || finalC > 1000) {
            // 如果生成的值不合适，重新生成
            val newC = random.nextInt(400) + 300
            val newD = c / newC
            return listOf(a, b, newD, maxOf(1, newC))
        }

        // The right fraction is d over c/d. For a = 500, b = 600, d = 500, c/d is 600, giving
        // 500/600. That equals a/b and is rejected by the caller's lower bound.
        return listOf(a, b, d, maxOf(1, finalC))
    }

    /**
     * 策略4：生成小差异的分数对
     */
    private fun generateSmallDifferenceStrategy(random: Random): List<Int> {
        // 生成基础分数
        val baseNum = random.nextInt(500) + 200
        val baseDen = random.nextInt(500) + 200

        val baseValue = baseNum.toDouble() / baseDen.toDouble()

        // 生成小差异因子
        val deltaFactor = (random.nextInt(100) - 50) * 0.001  // ±0.05的差异

        // 生成第二个分数，保持相似大小
        val newDen = baseDen + random.nextInt(40) - 20
        val safeNewDen = maxOf(1, newDen)
        // Example: base 300/400 = 0.75 with deltaFactor 0.02 and newDen 410 gives (0.77·410) =
        // 315.7, truncated to 315, so the pair is 300/400 and 315/410.
        val newNum = ((baseValue + deltaFactor) * safeNewDen).toInt()
        val safeNewNum = maxOf(1, newNum)

        return listOf(baseNum, baseDen, safeNewNum, safeNewDen)
    }

    /**
     * 处理下一题按钮点击
     */
    private fun handleNextButtonClick() {
        // 如果当前显示答案，则生成新题目
        if (getAnswerShow(false)) {
            // When the answer is already showing, a new question is made and the cover restored.
            // Otherwise the first tap only reveals the answer. notifyWidget runs after the store
            // changes in both branches.
            generateNewFractionComparison()
            setAnswerShow(false)
            notifyWidget()
        } else {
            // 显示答案
            setAnswerShow(true)
            notifyWidget()
        }
    }

    /**
     * 处理父布局点击
     */
    private fun handleParentLayoutClick(context: Context) {
        // 跳转到组件设置的链接
        val launchLink = CommLaunchFeature.get(style)
        // Nothing is launched when no link is configured.
        if (!TextUtils.isEmpty(launchLink)) {
            LaunchUtils.launch(context, launchLink)
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // These ids are the two views given click bindings at the end of onUpdateView.
        if (viewId == R.id.next_tv) {
            // 处理下一题按钮点击
            handleNextButtonClick()
        } else if (viewId == R.id.parent_layout) {
            // 处理父布局点击
            handleParentLayoutClick(context)
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // The gallery preview is a static image stretched to fill with FIT_XY, not a rendered
        // question.
        imageView.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip8widget_984x464_1749374906665_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style

        // 获取样式参数
        val fontSize = CommFontSizeFeature.getFontSize(style, 30)
        val fontColor = CommFontColorFeature.getFontColor(style, ColorUtils.getDefaultColor())
        // The template colour, lime_400 by default, tints the title flag and the next-button
        // background further down.
        val bgColor =
            CommTemplateColor0Feature.getTemplateColor(style, context.getColor(R.color.lime_400))

        // 是否显示答案
        val answerShow = getAnswerShow(false)

        // 创建背景
        val backgroundView = BackgroundView(res, false, true)
        // The paper background defaults to "grid" when the style sets none.
        backgroundView.background
            .setBackground(res, -1F, CommPaperBgFeature.getPaperBg(style, "grid"))

        // 创建widget
        val widgetContext = WidgetContext(res, R.layout.appwidget_interesting_kao_gong_tip_8)
        val widget = FractionAnswerWidget(widgetContext)

        // 添加背景
        widget.bgLayout.removeAllViews()
        widget.bgLayout.addView(backgroundView)

        // 获取分数数据
        var leftNum = getLeftNum()
        var leftDen = getLeftDen()
        var rightNum = getRightNum()
        var rightDen = getRightDen()
        var answer = getCurrentAnswer()

        // 如果数据为空，生成新数据
        if (leftNum == 0 || leftDen == 0 || rightNum == 0 || rightDen == 0) {
            // A zero read back means a key was never written, because the getters default to 0.
            // Regeneration then fills the store before rendering.
            generateNewFractionComparison()
            leftNum = getLeftNum()
            leftDen = getLeftDen()
            rightNum = getRightNum()
            rightDen = getRightDen()
            answer = getCurrentAnswer()
        }

        // 设置分数数据
        widget.leftNumTv.setText(leftNum.toString())
        widget.leftDenTv.setText(leftDen.toString())
        widget.rightNumTv.setText(rightNum.toString())
        widget.rightDenTv.setText(rightDen.toString())
        widget.answerTv.setText(answer)

        // 显示答案时隐藏遮挡层
        widget.answerCoverTv.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

        // 设置按钮文字
        widget.nextTv.setText(if (answerShow) "下一题" else "显示答案")

        // 设置字体大小
        val titleFontSize = (fontSize - 16).toFloat()
        widget.titleTv.setTextSizeDp(titleFontSize)
        widget.leftNumTv.setTextSizeDp(fontSize.toFloat())
        widget.leftDenTv.setTextSizeDp(fontSize.toFloat())
        widget.rightNumTv.setTextSizeDp(fontSize.toFloat())
        widget.rightDenTv.setTextSizeDp(fontSize.toFloat())
        widget.answerTv.setTextSizeDp((fontSize - 4).toFloat())
        widget.nextTv.setTextSizeDp(titleFontSize)

        // 设置颜色
        widget.titleFlagImg.setColorFilter(bgColor)
        // Only these two images take bgColor. Every text view uses fontColor.
        widget.nextBgImg.setColorFilter(bgColor)
        widget.titleTv.setTextColor(fontColor)
        widget.leftNumTv.setTextColor(fontColor)
        widget.leftDenTv.setTextColor(fontColor)
        widget.rightNumTv.setTextColor(fontColor)
        widget.rightDenTv.setTextColor(fontColor)
        widget.answerTv.setTextColor(fontColor)

        // 绑定交互
        RemoteViewFactory.bindTextClick(widget.nextTv)
        // Without these bindings, onClick would not receive taps on next_tv or parent_layout.
        RemoteViewBuilder.bindRelativeClick(widget.parentLayout)

        return widget.remoteViews
    }

    // ==================== 数据存储和访问方法 ====================

    // 设置左分数
    private fun setLeftFraction(num: Int, den: Int) {
        // This store's putInt takes the value first and the key second.
        getStore().putInt(num, "left_num")
        getStore().putInt(den, "left_den")
    }

    private fun getLeftNum(): Int {
        // The 0 default is the missing-value signal that onUpdateView checks.
        return getStore().getInt("left_num", 0)
    }

    private fun getLeftDen(): Int {
        return getStore().getInt("left_den", 0)
    }

    // 设置右分数
    private fun setRightFraction(num: Int, den: Int) {
        getStore().putInt(num, "right_num")
        getStore().putInt(den, "right_den")
    }

    private fun getRightNum(): Int {
        return getStore().getInt("right_num", 0)
    }

    private fun getRightDen(): Int {
        return getStore().getInt("right_den", 0)
    }

    // 当前答案
    private fun setCurrentAnswer(answer: String) {
        getStore().putString("current_answer", answer)
    }

    private fun getCurrentAnswer(): String {
        // A null read is turned into an empty string, which leaves the answer text blank.
        return getStore().getString("current_answer", "") ?: ""
    }

    // 答案是否显示
    private fun setAnswerShow(show: Boolean) {
        getStore().putBoolean("answer_show", show)
    }

    private fun getAnswerShow(def: Boolean): Boolean {
        // Callers pass false, so a widget with no stored flag starts with the answer covered.
        return getStore().getBoolean("answer_show", def)
    }
}
