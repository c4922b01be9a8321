/*
 * Shows one mental-arithmetic question at a time, of the question type picked in the widget's
 * style, with a button that first reveals the answer and then replaces the question.
 * generateNewQuestion writes the question text and the answer string into the widget store under
 * current_question and current_answer. The answer_show flag in the same store decides which half
 * of the reveal cycle the widget is in. onUpdateView reads these three values, generating a
 * question only when none is stored yet, and renders them with the style's colours and sizes.
 * Clicks arrive through onClick, which either advances the reveal cycle and calls notifyWidget to
 * re-render, or runs the configured launch command.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip7TypeFeature

import java.util.Random

import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.EquationAnswerWidgetF
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewFactory
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@WidgetConfig(
    widgetId = 175,
    widgetName = "速算练习",
    widgetDescription = "",
    tags = ["考公", "行测", "速算"],
    searchId = 1175,
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
)
@DesignBinding(KaoGongTip7Design::class)
class KaoGongTip7Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Type codes 0 to 7 are compared against the value read from KaoGongTip7TypeFeature to pick a
     * branch in generateNewQuestion. TYPE_NAMES lists the labels in the same order, so each code
     * is also its label's array index.
     */
    companion object {
        // 题型常量
        const val TYPE_ADD_SUB = 0           // 两位数加减法
        const val TYPE_MULTIPLY = 1          // 两位数相乘
        const val TYPE_MULTIPLY_11 = 2       // 两位数乘11
        const val TYPE_MULTIPLY_15 = 3       // 两位数乘15
        const val TYPE_THREE_DIGIT_MULTIPLY = 4  // 三位数乘一位数
        const val TYPE_TWO_DIGIT_DIVIDE = 5       // 两位数除以一位数
        const val TYPE_THREE_DIGIT_DIVIDE_ONE = 6 // 三位数除以一位数
        const val TYPE_THREE_DIGIT_DIVIDE_TWO = 7 // 三位数除以两位数
        
        // 题型名称数组
        private val TYPE_NAMES = arrayOf(
            "两位数加减",
            "两位数相乘",
            "两位数乘11",
            "两位数乘15",
            "三位数乘一位数",
            "两位数除以一位数",
            "三位数除以一位数",
            "三位数除以两位数"
        )
    }

    /**
     * 生成新题目
     */
    private fun generateNewQuestion() {
        // A fresh Random is made per call. Operands are drawn as nextInt(n) + k, which gives k to
        // k+n-1; for example, nextInt(90) + 10 spans 10 to 99.
        val random = Random()
        // The type is read from the style on every generation. A type changed in the design screen
        // therefore only shows once a new question is generated, because onUpdateView keeps any
        // question already stored.
        val questionType = getQuestionType()
        
        // 尝试生成符合条件的题目
        var maxAttempts = 100
        var attempts = 0
        
        // Only the three division branches can finish a pass without returning, when their product
        // leaves the digit range; every other known type returns on the first pass. A type outside
        // 0 to 7 matches no branch, so the loop runs all 100 passes and the else default below is
        // used.
        while (attempts < maxAttempts) {
            attempts++
            
            when (questionType) {
                TYPE_ADD_SUB -> {
                    // 两位数加减法
                    val num1 = random.nextInt(90) + 10
                    val num2 = random.nextInt(90) + 10
                    val isAdd = random.nextBoolean()
                    
                    if (isAdd) {
                        setCurrentQuestion("$num1 + $num2")
                        setCurrentAnswer((num1 + num2).toString())
                        return
                    } else {
                        // 确保减法结果不为负数
                        val larger = maxOf(num1, num2)
                        val smaller = minOf(num1, num2)
                        setCurrentQuestion("$larger - $smaller")
                        setCurrentAnswer((larger - smaller).toString())
                        return
                    }
                }
                
                TYPE_MULTIPLY -> {
                    // 两位数相乘
                    val num1 = random.nextInt(90) + 10
                    // Both factors span 10 to 99, so answers run from 100 to 9801.
                    val num2 = random.nextInt(90) + 10
                    setCurrentQuestion("$num1 × $num2")
                    setCurrentAnswer((num1 * num2).toString())
                    return
                }
                
                TYPE_MULTIPLY_11 -> {
                    // 两位数乘11
                    val num1 = random.nextInt(90) + 10
                    setCurrentQuestion("$num1 × 11")
                    setCurrentAnswer((num1 * 11).toString())
                    return
                }
                
                TYPE_MULTIPLY_15 -> {
                    // 两位数乘15
                    val num1 = random.nextInt(90) + 10
                    setCurrentQuestion("$num1 × 15")
                    setCurrentAnswer((num1 * 15).toString())
                    return
                }
                
                TYPE_THREE_DIGIT_MULTIPLY -> {
                    // 三位数乘一位数
                    val num1 = random.nextInt(900) + 100
                    // The multiplier spans 2 to 9, so 0 and 1 never appear, and answers range from
                    // 200 to 8991.
                    val num2 = random.nextInt(8) + 2
                    setCurrentQuestion("$num1 × $num2")
                    setCurrentAnswer((num1 * num2).toString())
                    return
                }
                
                TYPE_TWO_DIGIT_DIVIDE -> {
                    // 两位数除以一位数（确保能整除）
                    val divisor = random.nextInt(8) + 2
                    val quotient = random.nextInt(8) + 2
                    // Building the dividend as divisor × quotient guarantees exact division. With
                    // both in 2 to 9 it spans 4 to 81, so only the lower bound can reject; for
                    // example, 2 × 4 = 8 is retried.
                    val dividend = divisor * quotient
                    // 验证确实是两位数
                    if (dividend >= 10 && dividend <= 99) {
                        setCurrentQuestion("$dividend ÷ $divisor")
                        setCurrentAnswer(quotient.toString())
                        return
                    }
                }
                
                TYPE_THREE_DIGIT_DIVIDE_ONE -> {
                    // 三位数除以一位数（确保能整除）
                    var divisor = random.nextInt(8) + 2
                    val quotient = random.nextInt(80) + 20 // 确保商是两位数
                    // A quotient of 20 to 99 times a divisor of 2 to 9 gives 40 to 891. Draws such
                    // as 3 × 25 = 75 fall below 100 and are retried.
                    val dividend = divisor * quotient
                    // 验证确实是三位数
                    if (dividend >= 100 && dividend <= 999) {
                        setCurrentQuestion("$dividend ÷ $divisor")
                        setCurrentAnswer(quotient.toString())
                        return
                    }
                }
                
                TYPE_THREE_DIGIT_DIVIDE_TWO -> {
                    // 三位数除以两位数（确保能整除）
                    val divisor = random.nextInt(80) + 10 // 确保除数是两位数
                    val quotient = random.nextInt(8) + 2 // 确保商是一位数
                    // A divisor of 10 to 89 times a quotient of 2 to 9 gives 20 to 801. For
                    // example, 12 × 7 = 84 is retried while 12 × 9 = 108 is accepted.
                    val dividend = divisor * quotient
                    // 验证确实是三位数
                    if (dividend >= 100 && dividend <= 999) {
                        setCurrentQuestion("$dividend ÷ $divisor")
                        setCurrentAnswer(quotient.toString())
                        return
                    }
                }
            }
        }
        
        // 如果循环结束还没生成，使用默认题
        when (questionType) {
            TYPE_ADD_SUB -> {
                setCurrentQuestion("12 + 34")
                setCurrentAnswer("46")
            }
            TYPE_MULTIPLY -> {
                setCurrentQuestion("12 × 13")
                setCurrentAnswer("156")
            }
            TYPE_MULTIPLY_11 -> {
                setCurrentQuestion("23 × 11")
                setCurrentAnswer("253")
            }
            TYPE_MULTIPLY_15 -> {
                setCurrentQuestion("24 × 15")
                setCurrentAnswer("360")
            }
            TYPE_THREE_DIGIT_MULTIPLY -> {
                setCurrentQuestion("123 × 4")
                setCurrentAnswer("492")
            }
            TYPE_TWO_DIGIT_DIVIDE -> {
                setCurrentQuestion("48 ÷ 6")
                setCurrentAnswer("8")
            }
            TYPE_THREE_DIGIT_DIVIDE_ONE -> {
                setCurrentQuestion("144 ÷ 6")
                setCurrentAnswer("24")
            }
            TYPE_THREE_DIGIT_DIVIDE_TWO -> {
                setCurrentQuestion("240 ÷ 12")
                setCurrentAnswer("20")
            }
            else -> {
                setCurrentQuestion("12 + 34")
                setCurrentAnswer("46")
            }
        }
    }

    /**
     * next_tv drives the reveal-then-next cycle and parent_layout runs the launch command. Any
     * other view id is ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.next_tv -> {
                handleNextButtonClick()
                return
            }
            R.id.parent_layout -> {
                handleParentLayoutClick(context)
                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * After the base handling, every call replaces the stored question and answer. answer_show is
     * not changed here.
     */
    override fun call(obj: Any?) {
        super.call(obj)
        generateNewQuestion()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip7widget_474x474_1749368023180_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // Other text sizes are offsets from this base size, whose default is 34. At the default
        // the title is 12, the question 34, the answer 20 and the button 14.
        val textSize = CommFontSizeFeature.getFontSize(style, 34)
        val titleColor = CommFontColorFeature.readColor(style, ColorUtils.defaultColor())
        val contentColor = titleColor
        // Square mode defaults to on. It decides both the value passed to setBackground and
        // whether squareImg is visible.
        val isAndroidSquare = CommSquareFeature.readEnabled(style, true)
        val gravity = CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.TOP or Gravity.LEFT)
        val flagColor = CommTemplateColor0Feature.readColor(style, context.getColor(R.color.teal_400))
        var nextBtnText = "显示答案"
        // The flag defaults to false, so a new widget starts with the answer covered and the
        // button reading 显示答案.
        val isAnswerShow = getAnswerShow(false)
        val bgViewUpdate = BackgroundView(res, true, true)
        // Square mode passes 1f and non-square mode passes -1f, with grid as the default paper
        // style.
        bgViewUpdate.background.setBackground(res, if (isAndroidSquare) 1f else -1f, CommPaperBgFeature.readStyle(style, "grid"))
        val wgtRemoteViews = WidgetContext(res, R.layout.appwidget_interesting_kao_gong_tip_7)
        val viewHelper = EquationAnswerWidgetF(wgtRemoteViews)
        viewHelper.bgLayout.removeAllViews()
        viewHelper.bgLayout.addView(bgViewUpdate)
        viewHelper.squareImg.setVisibility(if (isAndroidSquare) View.VISIBLE else View.GONE)
        viewHelper.wgtViewLayout.setGravity(gravity)
        
        // 获取当前题目和答案
        var currentQuestion = getCurrentQuestion()
        var currentAnswer = getCurrentAnswer()
        
        // 如果题目为空，生成新题目
        if (currentQuestion.isEmpty()) {
            generateNewQuestion()
            currentQuestion = getCurrentQuestion()
            currentAnswer = getCurrentAnswer()
        }
        
        // 显示当前题目
        viewHelper.questionTv.setText(currentQuestion)
        // The answer text is always filled in. Whether it can be seen depends only on
        // answerCoverTv, which hides it until answer_show is true.
        viewHelper.answerTv.setText("= $currentAnswer")
        
        // 设置答案可见性
        viewHelper.answerCoverTv.setVisibility(if (isAnswerShow) View.GONE else View.VISIBLE)
        
        // 设置文本大小
        viewHelper.titleTv.setTextSizeDp(textSize - 22)
        viewHelper.questionTv.setTextSizeDp(textSize)
        viewHelper.answerTv.setTextSizeDp(textSize - 14)
        viewHelper.nextTv.setTextSizeDp(textSize - 20)
        
        // 设置颜色
        viewHelper.titleFlagImg.setColorFilter(flagColor)
        viewHelper.nextBgImg.setColorFilter(flagColor)
        viewHelper.titleTv.setTextColor(titleColor)
        viewHelper.questionTv.setTextColor(contentColor)
        viewHelper.answerTv.setTextColor(contentColor)
        
        // 设置"显示答案"/"下一题"按钮
        if (isAnswerShow) {
            nextBtnText = "下一题"
        }
        viewHelper.nextTv.setText(nextBtnText)
        // These are the click bindings for the two views that onClick handles.
        RemoteViewFactory.bindTextClick(viewHelper.nextTv)
        RemoteViewBuilder.bindRelativeClick(viewHelper.parentLayout)
        return viewHelper.remoteViews
    }

    /**
     * 处理下一题按钮点击
     */
    private fun handleNextButtonClick() {
        // Two taps make one cycle. While covered, a tap reveals the answer; while revealed, a tap
        // generates a new question and covers it again. notifyWidget then re-renders so
        // onUpdateView reads the changed store.
        val isAnswerShow = getAnswerShow(false)
        if (isAnswerShow) {
            // 当前显示答案，点击后生成新题
            generateNewQuestion()
            setAnswerShow(false)
        } else {
            // 当前显示题目，点击后显示答案
            setAnswerShow(true)
        }
        notifyWidget()
    }

    /**
     * 处理父布局点击
     */
    private fun handleParentLayoutClick(context: Context) {
        // Nothing happens when no launch command is set in the style.
        val targetCmd = CommLaunchFeature.get(style)
        if (!TextUtils.isEmpty(targetCmd)) {
            LaunchUtils.launch(context, targetCmd)
        }
    }

    /**
     * 设置当前题目
     */
    private fun setCurrentQuestion(question: String?) {
        // current_question, current_answer and answer_show hold all the state kept between
        // renders. The answer is stored as ready-to-show text.
        store.putString("current_question", question)
    }

    /**
     * 获取当前题目
     */
    private fun getCurrentQuestion(): String {
        // A missing or null value becomes an empty string, which onUpdateView treats as no
        // question yet.
        var question = store.getString("current_question", "") ?: ""
        return question
    }

    /**
     * 设置当前答案
     */
    private fun setCurrentAnswer(answer: String?) {
        store.putString("current_answer", answer)
    }

    /**
     * 获取当前答案
     */
    private fun getCurrentAnswer(): String {
        var answer = store.getString("current_answer", "") ?: ""
        return answer
    }

    /**
     * 设置题型
     */
    private fun setQuestionType(type: Int) {
        store.putInt(type, "question_type")
    }

    /**
     * 获取题型（从样式配置中读取）
     */
    private fun getQuestionType(): Int {
        // 从样式配置中读取题型
        return KaoGongTip7TypeFeature.getQuestionType(style)
    }

    /**
     * 设置答案显示状态
     */
    private fun setAnswerShow(show: Boolean) {
        store.putBoolean("answer_show", show)
    }

    /**
     * 获取答案显示状态
     */
    private fun getAnswerShow(defaultShow: Boolean): Boolean {
        // Callers pass false, so an unset flag means the answer is hidden.
        return store.getBoolean("answer_show", defaultShow)
    }
}
