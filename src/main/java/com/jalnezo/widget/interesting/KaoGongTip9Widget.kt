/*
 * Shows one idiom on a home-screen widget, with its pinyin, explanation, connotation and how many
 * times it has been shown, and handles the widget's taps. The current word is kept in the widget's
 * store under "current_word". onUpdateView reads that word, or picks a random one when the store
 * is empty, and then looks up its details through HowIdiomWordHelper. Taps come back through
 * onClick, which launches detail or manage pages, toggles the word's status, or stores a new
 * random word. The tap handlers that change data call notifyWidget so that onUpdateView redraws
 * the widget from the updated store.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialogactivity.BootPurchaseFragment
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment
import com.xxxlin.core.utils.ToastUtils

import unnamed.BackgroundView
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.TipLayout
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.bindClick

/**
 * - 如果已经有保存的当前词汇，则显示这个词汇
 * - 如果没有保存的当前词汇，则随机挑选一个词汇并保存
 */
@WidgetConfig(widgetId = 177, widgetName = "高频热词", widgetDescription = "展示高频成语词汇，提升语言文字能力", searchId = 1177, needWidth = 4, needHeight = 2, previewWidth = 4, previewHeight = 2, tags = ["考公", "成语", "高频热词", "语言文字"])
@DesignBinding(KaoGongTip9Design::class)
class KaoGongTip9Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Dispatches on the id of the tapped view. The parent layout and the show icon also carry the
     * displayed word as the "word" extra, which onUpdateView attaches.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.parent_layout -> {
                // 点击详情：跳转到详情页面
                SDKFunctionActivity.launchFragment(context, intent, HotWordDetailFragment::class.java)
            }
            R.id.manage_img -> {
                // 点击管理：跳转到管理页面
                SDKFunctionActivity.launchFragment(context, intent, HotWordManageFragment::class.java)
            }
            R.id.show_img -> {
                // 点击切换显示：会员功能
                if (!RaccoonComm.isVip()) {
                    // Non-VIP users get the purchase dialog, and the status of the word is left
                    // unchanged.
                    SDKFunctionActivity.launchDialogFragment(context, intent, BootPurchaseFragment::class.java)
                    return
                }
                // If the word extra is missing or unknown to the helper, nothing is updated, but
                // the widget is still redrawn below.
                val word = intent.getStringExtra("word")
                val wordInfo = word?.let { HowIdiomWordHelper.findByWord(it) }
                if (wordInfo != null) {
                    // Flips the status between 0 and 1, and any value other than 1 becomes 1. For
                    // example, status 0 becomes 1, and the toast then says the widget will no
                    // longer show this word.
                    val newStatus = if (wordInfo.status == 1) 0 else 1
                    // 更新词汇显示状态
                    HowIdiomWordHelper.updateWordShowStatus(wordInfo.word, newStatus)
                    if (newStatus == 1) {
                        ToastUtils.show("小组件不再显示「${wordInfo.word}」该词汇")
                    }
                }
                // Redraws the widget so that the eye icon matches the new status.
                notifyWidget()
            }
            // Stores a new random word before redrawing, so onUpdateView shows it.
            R.id.refresh_img -> {
                refreshIdiom()
                notifyWidget()
            }
        }
    }

    /**
     * Shows a fixed preview image stretched to fill the item, instead of the live layout.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val img = ImageView(context)
        img.scaleType = ImageView.ScaleType.FIT_XY
        img.setImageResource(R.drawable.appwidget_interesting_img_kaogongtip9widget_984x464_1751096949390_preview)
        return img
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        // The helper is initialised before any randomWord or findByWord call that follows.
        HowIdiomWordHelper.init()
        val style = res.style
        var fontSize = CommFontSizeFeature.getFontSize(style, 32)
        val fontColor = CommFontColorFeature.getFontColor(style,ColorUtils.themeColor())
        val backgroundView = BackgroundView(res, false, true)
        backgroundView.background.setBackground(res, -1.0f, CommPaperBgFeature.getPaperBg(style,"paper_1"))

        val widgetContext = WidgetContext(res, R.layout.appwidget_interesting_kao_gong_tip_9)
        val binding = TipLayout(widgetContext)
        // Clears the container before adding the background, so repeated updates do not stack
        // backgrounds.
        binding.container.removeAllViews()
        binding.container.addView(backgroundView)
        // 获取当前要显示的词汇
        var currentWord = getCurrentWord()
        // A word is chosen only when none is stored. The chosen word is saved and its count is
        // increased once, so later redraws reuse it without counting it again. If randomWord is
        // null, the word stays empty and the details below are blank.
        if (currentWord.isEmpty()) {
            // 随机选择一个词汇
            val wordInfo = HowIdiomWordHelper.randomWord
            if (wordInfo != null) {
                currentWord = wordInfo.word
                setCurrentWord(currentWord)
                HowIdiomWordHelper.incrementWordShowCount(currentWord)
            }
        }

        // 获取词汇信息
        val wordInfo = HowIdiomWordHelper.findByWord(currentWord)
        // These defaults are used when the word is not found: an empty pinyin shows as "[  ]" and
        // a count of 0 shows as the first appearance.
        var pinyin = ""
        var explanation = ""
        var emotion = ""
        var showCount = 0
        if (wordInfo != null) {
            pinyin = decryptText(wordInfo.pinyin)
            explanation = decryptText(wordInfo.explanation)
            emotion = decryptText(wordInfo.emotion)
            showCount = wordInfo.showCount
            // Status 0 shows the visibility icon and any other status shows the visibility-off
            // icon.
            val toggleImg = if (wordInfo.status == 0) {
                R.drawable.vector_visibility_24px
            } else {
                R.drawable.vector_visibility_off_24px
            }
            binding.showImg.setImageResource(toggleImg)
        }

        binding.wordText.text = currentWord
        binding.pinyinText.text = "[ $pinyin ]"
        binding.explanationText.text = explanation
        binding.emotionText.text = emotion
        // Counts of 0 or 1 show as the first appearance. For example, a count of 3 shows "出现3次".
        binding.countText.text = if (showCount <= 1) "首次出现" else "出现${showCount}次"

        // Sizes are derived from the chosen font size. With the default of 32, the word is 32dp,
        // pinyin and explanation are 14dp, and count and connotation are 12dp.
        binding.pinyinText.setTextSizeDp((fontSize - 18).toFloat())
        binding.wordText.setTextSizeDp(fontSize.toFloat())
        binding.explanationText.setTextSizeDp((fontSize - 18).toFloat())
        binding.countText.setTextSizeDp((fontSize - 20).toFloat())
        binding.emotionText.setTextSizeDp((fontSize - 20).toFloat())

        binding.wordText.setTextColor(fontColor)
        binding.pinyinText.setTextColor(fontColor)
        binding.explanationText.setTextColor(fontColor)

        // 设置褒贬义颜色
        val (emotionTextColor, emotionImgTintColor) = when (emotion) {
            "中性" -> Pair(
                context.getColor(R.color.grey_800),
                context.getColor(R.color.grey_200)
            )
            "褒义" -> Pair(
                context.getColor(R.color.green_800),
                context.getColor(R.color.green_200)
            )
            "贬义" -> Pair(
                context.getColor(R.color.red_800),
                context.getColor(R.color.red_200)
            )
            else -> Pair(
                context.getColor(R.color.grey_800),
                context.getColor(R.color.grey_200)
            )
        }

        // The colours come from the match on the connotation above. Neutral and any unknown value
        // use grey, commendatory uses green, and derogatory uses red.
        binding.emotionImg.setColorFilter(emotionImgTintColor)
        binding.emotionText.setTextColor(emotionTextColor)

        binding.highlightImg.setColorFilter(context.getColor(R.color.yellow_300))

        // Each tap intent carries the word as it was when drawn, which onClick and the launched
        // pages receive.
        binding.parentLayout.setOnClickListener(Intent().putExtra("word", currentWord))
        binding.showImg.setOnClickListener(Intent().putExtra("word", currentWord))
        // These taps carry no extras, so refresh and manage do not depend on the current word.
        binding.refreshImg.bindClick()
        binding.manageImg.bindClick()
        binding.manageImg.setColorFilter(fontColor)
        binding.showImg.setColorFilter(fontColor)
        binding.refreshImg.setColorFilter(fontColor)
        return binding.remoteViews
    }

    // 解密文本
    private fun decryptText(encryptedText: String?): String {
        // Null or empty input returns an empty string without calling the decrypt routine.
        if (encryptedText.isNullOrEmpty()) return ""
        return try {
            // A null result or any exception is turned into an empty string, so a field that
            // cannot be decrypted shows blank instead of failing the update.
            RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun getCurrentWord(): String {
        // Returns an empty string when nothing is stored, which makes onUpdateView pick a random
        // word.
        return getStore().getString("current_word", "") ?: ""
    }

    private fun setCurrentWord(word: String) {
        getStore().putString("current_word", word)
    }

    private fun refreshIdiom() {
        val wordInfo = HowIdiomWordHelper.randomWord
        // If no random word is available, the stored word and all counts stay unchanged.
        if (wordInfo != null) {
            val currentWord = wordInfo.word
            setCurrentWord(currentWord)
            // 增加出现次数
            HowIdiomWordHelper.incrementWordShowCount(wordInfo.word)
        }
    }
}
