/*
 * Shows a least-common-multiple quiz on the home screen: a set of random numbers, with their LCM
 * revealed on request. generateNewQuestion draws the numbers from the difficulty and count
 * settings, computes their LCM and saves both to store. onUpdateView reads them back and only
 * generates a question when none is saved yet. The button works in two steps, reveal and then next
 * question, by flipping the "answer_show" flag and calling notifyWidget to redraw. A tap anywhere
 * else runs the configured launch action, if one is set.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip11Feature
import java.util.Random
import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.LayoutBinding
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewFactory
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@WidgetConfig(
    widgetId = 180,
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    searchId = 1180,
    widgetName = "最小公倍数",
    widgetDescription = "",
    tags = ["考公", "最小公倍数", "行测", "速算"]
)
@DesignBinding(KaoGongTip11Design::class)
class KaoGongTip11Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * Rebuilds the whole layout on each refresh from the style settings and the question held in
     * store; it changes store only when no question exists yet.
     */
    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // The other text sizes are offsets from this base size, so the default of 30 gives a title
        // of 12, an answer of 20 and a button label of 14.
        val fontSize = CommFontSizeFeature.getFontSize(style, 30)
        val fontColor = CommFontColorFeature.readFontColor(style, ColorUtils.defaultColor())
        val accentColor = CommTemplateColor0Feature.readTemplateColor(style, context.getColor(R.color.blue_400))
        
        // 检查是否显示答案
        val showAnswer = getAnswerShow(false)
        
        val isSquare = CommSquareFeature.isSquareEnabled(style, true)

        val backgroundView = BackgroundView(res, true, true)
        // A ratio of 1.0 keeps the background square when square mode is on, and -1 is passed
        // otherwise.
        backgroundView.background.setBackground(res, if (isSquare) 1.0f else -1f, CommPaperBgFeature.readPaperBg(style, "grid"))

        val views = LayoutBinding(WidgetContext(res, R.layout.appwidget_interesting_kao_gong_tip_11))
        // The container is cleared first so repeated updates do not stack several background
        // views.
        views.container.removeAllViews()
        views.container.addView(backgroundView)

        views.squareView.visibility = if (isSquare) View.VISIBLE else View.GONE

        // 设置数字和答案
        var currentNumbers = getCurrentNumbers()
        var minimoNumber =  getCurrentAnswer()
        // An empty list means no question has been saved yet, as on first placement, so one is
        // generated and both values are read again before drawing.
        if(currentNumbers.isEmpty()){
            generateNewQuestion()
            currentNumbers = getCurrentNumbers()
            minimoNumber = getCurrentAnswer()
        }
        // With two numbers a spaced separator is used ("12 , 18"); larger sets are joined tightly
        // ("12,18,30").
        if(KaoGongTip11Feature.getNumberCount(this.style)==2){
            views.numbersText.text = currentNumbers.joinToString(" , ")
        }else{
            views.numbersText.text = currentNumbers.joinToString(",")
        }
        views.answerText.text = minimoNumber.toString()
        // The answer text is always filled in, and the hint view covers it until the flag is true.
        views.hintView.visibility = if (showAnswer) View.GONE else View.VISIBLE
        
        // 设置样式
        views.titleText.setTextSizeDp(fontSize-18)
        views.numbersText.setTextSizeDp(fontSize )
        views.answerText.setTextSizeDp(fontSize-10)
        views.buttonText.setTextSizeDp(fontSize-16)
        views.icon1.setColorFilter(accentColor)
        views.icon2.setColorFilter(accentColor)
        views.titleText.setTextColor(fontColor)
        views.numbersText.setTextColor(fontColor)
        views.answerText.setTextColor(fontColor)
        
        // 设置按钮文本
        views.buttonText.text = if (showAnswer) "下一题" else "显示答案"
        
        // 绑定点击事件
        RemoteViewFactory.bindTextClick(views.buttonText)
        RemoteViewBuilder.bindRelativeClick(views.parentLayout)
        
        return views.remoteViews
    }

    /**
     * The stored question is replaced while answer_show stays as it was.
     */
    override fun call(obj: Any?) {
        super.call(obj)
        generateNewQuestion()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Any other view id is ignored.
        when (viewId) {
            R.id.next_tv -> {
                handleNextButtonClick()
            }

            R.id.parent_layout ->{
                handleParentLayoutClick(context)
            }
        }
    }
    
    private fun handleParentLayoutClick(context: Context) {
        val key=CommLaunchFeature.get(this.style)
        // An empty key means no action is configured, so the tap does nothing.
        if (!TextUtils.isEmpty(key)) {
            LaunchUtils.launch(context, key)
        }
    }
    
    private fun handleNextButtonClick() {
        val showAnswer = getAnswerShow(false)
        
        // Two-state cycle: if hidden, it reveals the answer to the same question; if shown, it
        // stores a new question and hides the answer again.
        if (showAnswer) {
            // 当前显示答案是显示状态，点击后生成新题目并回到隐藏状态
            generateNewQuestion()
            setAnswerShow(false)
            notifyWidget()
        } else {
            // 当前显示答案是隐藏状态，点击后显示答案
            setAnswerShow(true)
            notifyWidget()
        }
    }
    
    private fun generateNewQuestion() {
        val random = Random()
        val difficulty = KaoGongTip11Feature.getDifficulty(this.style)
        val numberCount = KaoGongTip11Feature.getNumberCount(this.style)

        // 根据难度定义数字范围
        val numberRange = when (difficulty) {
            0 -> 2..20    // 简单：较小的数字
            1 -> 10..50    // 中等：中等数字
            else -> 20..100   // 困难：较大的数字
        }

        val numbers = mutableListOf<Int>()
        
        // 随机选择指定数量个数字
        for (i in 0 until numberCount) {
            var num: Int
            do {
                // nextInt(span) returns 0..span-1, so for 10..50 this yields 10 plus 0..40, and
                // both ends can be drawn.
                num = numberRange.first + random.nextInt(numberRange.last - numberRange.first + 1)
            } while (numbers.contains(num) || num == 1) // 避免重复和1
            numbers.add(num)
        }

        // 计算最小公倍数
        val minimoNumber = calculateLCM(numbers)

        // 保存到存储中
        setCurrentNumbers(numbers)
        setCurrentAnswer(minimoNumber)
    }
    
    /**
     * Folds pairwise as lcm(lcm(a, b), c), so [4, 6, 10] gives lcm(4, 6) = 12 and then lcm(12, 10)
     * = 60. An empty list returns 0 and a single value returns itself.
     */
    private fun calculateLCM(numbers: List<Int>): Int {
        if (numbers.isEmpty()) return 0
        if (numbers.size == 1) return numbers[0]
        
        var result = numbers[0]
        for (i in 1 until numbers.size) {
            result = lcm(result, numbers[i])
        }
        return result
    }
    
    private fun lcm(a: Int, b: Int): Int {
        // Product divided by the gcd, computed in Int: 4 and 6 give 24 / 2 = 12.
        return (a * b) / gcd(a, b)
    }
    
    private fun gcd(a: Int, b: Int): Int {
        // Euclid's recursion: gcd(12, 10) becomes gcd(10, 2), then gcd(2, 0), which is 2.
        return if (b == 0) a else gcd(b, a % b)
    }
    
    // 存储相关的辅助方法
    private fun getCurrentAnswer(): Int = store.getInt("current_answer", 0)

    /**
     * The numbers are stored as one comma-joined string such as "12,18,30", and an empty string
     * stands for no question.
     */
    private fun getCurrentNumbers(): List<Int> {
        val numbersStr = store.getString("current_numbers", "") ?: ""
        return if (numbersStr.isEmpty()) {
            emptyList()
        } else {
            numbersStr.split(",").map { it.toInt() }
        }
    }
    
    private fun getAnswerShow(default: Boolean): Boolean = store.getBoolean("answer_show", default)

    private fun setAnswerShow(value: Boolean) {
        store.putBoolean("answer_show", value)
    }

    private fun setCurrentAnswer(value: Int) {
        store.putInt(value, "current_answer")
    }

    private fun setCurrentNumbers(numbers: List<Int>) {
        store.putString("current_numbers", numbers.joinToString(","))
    }

    /**
     * The picker preview is a fixed image stretched with FIT_XY, not a rendering of the layout.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip11widget_474x474_1752459601857_preview)
        return view
    }
}
