/*
 * Renders a 2x2 home-screen widget that shows a set of numbers and asks for their greatest common
 * divisor. The question is kept in the widget's store under three keys: the comma-joined numbers,
 * the answer and an answer_show flag. onUpdateView reads that state, creating a question first if
 * none is stored, and builds the RemoteViews. The action button works as a toggle: the first click
 * reveals the answer, and the next one stores a fresh question and hides the answer again.
 * generateNewQuestion tries up to ten draws built around a shared factor, then falls back to
 * preset pairs when the gcd is still 1.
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
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.KaoGongTip12Feature
import java.util.Random
import unnamed.ColorUtils
import unnamed.BackgroundView
import unnamed.DesignBinding
import unnamed.LayoutBinding
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewFactory
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@WidgetConfig(
    widgetId = 181,
    widgetName = "最大公约数",
    searchId = 1181,
    tags = ["考公", "最大公约数","行测","速算"],
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2
)
@DesignBinding(KaoGongTip12Design::class)
class KaoGongTip12Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    // 预览图
    override fun onItemPreviewView(res: WidgetResources): View {
        // The preview is a fixed drawable stretched to fill the view, so it does not depend on any
        // style settings.
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.appwidget_interesting_img_kaogongtip12widget_474x474_1752459559815_preview)
        }
    }

    /**
     * Runs the base handling first, then replaces the stored numbers and answer, leaving the
     * answer_show flag untouched.
     */
    override fun call(args: Any?) {
        super.call(args)
        generateNewQuestion()
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style

        // All text sizes derive from this value, 30 by default: title 12, numbers 30, answer 20
        // and button 14.
        val fontSize = CommFontSizeFeature.getFontSize(style, 30)
        val textColor = CommFontColorFeature.readColor(style,ColorUtils.defaultColor())
        // The accent colour defaults to green_400 and tints only the two icons.
        val btnColor = CommTemplateColor0Feature.readColor(style, context.getColor(R.color.green_400))

        // A fresh widget has no answer_show entry, so it starts with the answer hidden.
        val answerShow = getAnswerShow(false)
        val square = CommSquareFeature.readSquare(style, true)

        // 创建背景
        BackgroundView(res, true, true).apply {
            // The square flag defaults to true and the paper background defaults to "grid".
            background.setBackground(res, if (square)1f else -1f, CommPaperBgFeature.readPaperBg(style, "grid"))
        }.also {
            val ctx = WidgetContext(res, R.layout.appwidget_interesting_kao_gong_tip_12)
            val layout = LayoutBinding(ctx)
            // The container is cleared before the background is added, so repeated renders do not
            // stack background views.
            layout.container.removeAllViews()
            layout.container.addView(it)
            layout.squareFrame.setVisibility(if (square) View.VISIBLE else View.GONE)

            // 获取当前数字组
            var numbers = getCurrentNumbers()
            var answer = getCurrentAnswer()

            // 如果当前没有数字，生成新的
            if (numbers.isEmpty()) {
                generateNewQuestion()
                numbers = getCurrentNumbers()
                answer = getCurrentAnswer()
            }

            // 设置显示内容
            if (KaoGongTip12Feature.getNumberCount(this.style) == 2){
                layout.numbersText.text = numbers.joinToString(" , ")
            }else{
                layout.numbersText.text = numbers.joinToString(",")
            }
            layout.answerText.text = answer.toString()

            // 显示/隐藏答案
            layout.hintView.setVisibility(if (answerShow) View.GONE else View.VISIBLE)

            // 设置字体大小
            layout.titleText.setTextSizeDp(fontSize - 18)
            layout.numbersText.setTextSizeDp(fontSize )
            layout.answerText.setTextSizeDp(fontSize - 10)
            layout.actionButton.setTextSizeDp(fontSize -16)

            layout.topIcon.setColorFilter(btnColor)
            layout.bottomIcon.setColorFilter(btnColor)

            // 设置文字颜色
            layout.titleText.setTextColor(textColor)
            layout.numbersText.setTextColor(textColor)
            layout.answerText.setTextColor(textColor)

            // 设置按钮文本
            layout.actionButton.text = if (answerShow) "下一题" else "显示答案"

            // 绑定点击事件
            RemoteViewFactory.bindTextClick(layout.actionButton)
            // onClick dispatches on R.id.next_tv and R.id.parent_layout.
            RemoteViewBuilder.bindRelativeClick(layout.parentLayout)

            return layout.remoteViews
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Any other view id is ignored.
        when (viewId) {
            R.id.next_tv -> {
                handleNextButtonClick()
            }
            R.id.parent_layout -> {
                handleParentLayoutClick(context)
            }
        }
    }

    private fun handleNextButtonClick() {
        val answerShow = getAnswerShow(false)
        // Each branch writes the store before calling notifyWidget, so the redraw reads the new
        // state.
        if (answerShow) {
            // 如果当前显示答案，点击后生成新的数字组
            generateNewQuestion()
            setAnswerShow(false)
            notifyWidget()
        } else {
            // 如果当前不显示答案，点击后显示答案
            setAnswerShow(true)
            notifyWidget()
        }
    }

    private fun handleParentLayoutClick(context: Context) {
        val launch = CommLaunchFeature.get(style)
        // An empty launch setting makes the tap do nothing.
        if (!TextUtils.isEmpty(launch)) {
            LaunchUtils.launch(context, launch)
        }
    }

    // 生成新的数字组
    private fun generateNewQuestion() {
        val random = Random()
        val difficulty = KaoGongTip12Feature.getDifficulty(style)
        val numberCount = KaoGongTip12Feature.getNumberCount(style)
        
        // 根据难度设置数字范围
        val range = when (difficulty) {
            0 -> 2..20      // 简单：2-20
            1 -> 10..50     // 中等：10-50
            2 -> 20..100    // 困难：20-100
            else -> 20..100
        }
        
        // 生成数字组
        var numbers = generateNumbersWithCommonFactor(random, range, numberCount)
        var gcd = calculateGCD(numbers)
        
        // 确保最大公约数不是1
        var attempts = 1
        // The counter starts at 1 to count the first draw, so at most ten draws are made in total.
        while (gcd == 1 && attempts < 10) {
            numbers = generateNumbersWithCommonFactor(random, range, numberCount)
            gcd = calculateGCD(numbers)
            attempts++
        }
        
        // 如果还是找不到合适的，使用预设的有意义数字组合
        if (gcd == 1) {
            numbers = generateMeaningfulNumbers(random, range, numberCount)
            gcd = calculateGCD(numbers)
        }
        
        // The answer is stored with the numbers, so rendering never recomputes it.
        setCurrentNumbers(numbers)
        setCurrentAnswer(gcd)
    }
    
    private fun generateNumbersWithCommonFactor(random: Random, range: IntRange, count: Int): List<Int> {
        val numbers = mutableListOf<Int>()
        
        // 生成一个公共因子
        val commonFactor = when {
            range.last <= 20 -> listOf(2, 3, 4, 5, 6).random() // 简单难度
            range.last <= 50 -> listOf(2, 3, 4, 5, 6, 7, 8, 9, 10).random() // 中等难度
            else -> listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 18, 20).random() // 困难难度
        }
        
        // 基于公共因子生成数字
        for (i in 0 until count) {
            var number: Int
            var attempts = 0
            
            do {
                // This yields multiples of the factor up to range.last, with up to 20 tries. For
                // example, with range 10..50 and factor 7, nextInt(7)+1 gives 1..7, so candidates
                // run from 7 to 49. A candidate of 7 falls below 10 and is retried.
                number = random.nextInt(range.last / commonFactor) + 1
                number *= commonFactor
                attempts++
            } while ((number in numbers || number < range.first || number > range.last) && attempts < 20)
            
            // After 20 failed tries, a distinct plain random number is used instead. It may break
            // the common factor, which is why generateNewQuestion rechecks the gcd.
            if (number in numbers || number < range.first || number > range.last) {
                // 如果多次尝试都失败，使用纯随机
                do {
                    number = random.nextInt(range.last - range.first + 1) + range.first
                } while (number in numbers)
            }
            
            numbers.add(number)
        }
        
        return numbers
    }
    
    private fun generateMeaningfulNumbers(random: Random, range: IntRange, count: Int): List<Int> {
        val meaningfulSets = when {
            range.last <= 20 -> listOf(
                listOf(6, 9), listOf(8, 12), listOf(10, 15), listOf(12, 18),
                listOf(4, 6), listOf(6, 8), listOf(9, 12), listOf(14, 21)
            )
            range.last <= 50 -> listOf(
                listOf(12, 18), listOf(15, 25), listOf(20, 30), listOf(24, 36),
                listOf(16, 24), listOf(18, 27), listOf(21, 28), listOf(30, 45)
            )
            else -> listOf(
                listOf(24, 36), listOf(30, 45), listOf(40, 60), listOf(48, 72),
                listOf(35, 49), listOf(42, 63), listOf(54, 81), listOf(60, 90)
            )
        }
        
        // 选择所有数字都在范围内的集合
        val suitableSets = meaningfulSets.filter { it.all { num -> num in range } }
        
        // The presets hold two numbers each, so extra numbers are only appended when count is
        // larger than two.
        if (suitableSets.isNotEmpty() && count >= 2) {
            val baseSet = suitableSets.random()
            val numbers = baseSet.toMutableList()
            
            // 扩展到所需数量
            while (numbers.size < count) {
                // 使用已有数字的最大公约数来生成新数字
                val currentGcd = calculateGCD(numbers)
                // This draws a multiple of the current gcd. For example, [12, 18] on range 10..50
                // gives gcd 6 and nextInt(8)+1, so candidates run from 6 to 48. A candidate of 6
                // is out of range and triggers the random branch.
                val newNumber = currentGcd * (random.nextInt(range.last / currentGcd) + 1)
                
                if (newNumber in range && newNumber !in numbers) {
                    numbers.add(newNumber)
                } else {
                    // 如果无法生成合适的数字，使用随机数字
                    do {
                        val number = random.nextInt(range.last - range.first + 1) + range.first
                        if (number !in numbers) {
                            numbers.add(number)
                            break
                        }
                    } while (true)
                }
            }
            
            return numbers
        } else {
            // 如果没有合适的预设集合，使用随机数字
            val numbers = mutableListOf<Int>()
            for (i in 0 until count) {
                do {
                    val number = random.nextInt(range.last - range.first + 1) + range.first
                    if (number !in numbers) {
                        numbers.add(number)
                        break
                    }
                } while (true)
            }
            return numbers
        }
    }

    private fun calculateGCD(numbers: List<Int>): Int {
        // An empty list yields 0, and a single number is its own gcd.
        if (numbers.isEmpty()) return 0
        if (numbers.size == 1) return numbers[0]
        
        var result = numbers[0]
        for (i in 1 until numbers.size) {
            result = gcd(result, numbers[i])
        }
        return result
    }

    private fun gcd(a: Int, b: Int): Int {
        // This is Euclid's algorithm: gcd(12,18) goes to gcd(18,12), then gcd(12,6), then
        // gcd(6,0), giving 6.
        return if (b == 0) a else gcd(b, a % b)
    }

    // ==================== 数据存储方法 ====================
    
    private fun getCurrentNumbers(): List<Int> {
        // A null result is treated as an empty string, and an empty string means no question is
        // stored yet.
        val numbersString = store.getString("current_numbers", "") ?: ""
        return if (numbersString.isEmpty()) {
            emptyList()
        } else {
            // The format is the one setCurrentNumbers writes: [12, 18] is stored as "12,18".
            numbersString.split(",").map { it.toInt() }
        }
    }
    
    private fun setCurrentNumbers(numbers: List<Int>) {
        store.putString("current_numbers", numbers.joinToString(","))
    }
    
    private fun getCurrentAnswer(): Int {
        return store.getInt("current_answer", 0)
    }
    
    private fun setCurrentAnswer(answer: Int) {
        store.putInt(answer, "current_answer")
    }
    
    private fun getAnswerShow(default: Boolean): Boolean {
        return store.getBoolean("answer_show", default)
    }
    
    private fun setAnswerShow(show: Boolean) {
        store.putBoolean("answer_show", show)
    }
}
