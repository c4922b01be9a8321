/*
 * Shows the details of one hot word named by the "word" extra. onInit closes the activity when
 * that extra is missing; otherwise setupViews attaches the click handlers and loadWordData looks
 * up the entity through HowIdiomWordHelper. updateUI decrypts the entity's text fields, fills the
 * views, picks badge colors from the decrypted category label and sets the hide icon from status.
 * wordEntity is the shared state, and while it is null the hide handler and updateUI do nothing.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordDetailBinding
import com.xxxlin.core.utils.ToastUtils
import unnamed.BaseVbFragment
import unnamed.IdiomWordEntity
import unnamed.VipInfoProvider
import unnamed.WindowUtils

class HotWordDetailFragment : BaseVbFragment<AppwidgetInterestingFragmentHotWordDetailBinding>() {
    
    /**
     * Set once in onInit and known to be non-empty once the early return below has been passed.
     */
    private var currentWord: String? = null
    private var wordEntity: IdiomWordEntity? = null

    
    override fun onInit() {
        WindowUtils.StatusBar.instance.setLightStatusBar(requireContext(), true)
        
        // 从Activity参数中获取导航参数
        currentWord = getExtras().get(null, String::class.java, "word")
        if (currentWord.isNullOrEmpty()) {
            // 如果词语参数缺失，直接关闭Activity
            requireActivity().finishAndRemoveTask()
            // Finishing the activity does not stop this method, so this return keeps setupViews
            // and loadWordData from running without a word.
            return
        }
        
        setupViews()
        loadWordData()
    }
    
    private fun setupViews() {
        // 设置返回按钮
        vb.backImg.setOnClickListener {
            requireActivity().finishAndRemoveTask()
        }
        
        // 设置隐藏按钮
        vb.hideImg.setOnClickListener {
            // Users that validVip rejects get no feedback; the tap is simply ignored.
            if (RaccoonComm.validVip(VipInfoProvider.get(context))){
                wordEntity?.let {
                    // 更新热词显示状态
                    val newStatus = if (it.status == 0) 1 else 0
                    HowIdiomWordHelper.updateWordShowStatus(it.word, newStatus)
                    // The cached entity is updated as well as the store, so updateUI shows the new
                    // icon without looking the word up again.
                    it.status = newStatus
                    if(newStatus == 1) {
                        ToastUtils.show("小组件不再显示「${it.word}」该词汇")
                    }
                    updateUI()
                }
            }
        }
    }
    
    private fun loadWordData() {
        currentWord?.let { word ->
            wordEntity = HowIdiomWordHelper.findByWord(word)
            updateUI()
        }
    }
    
    private fun updateUI() {
        wordEntity?.let { entity ->
            // 设置词语
            vb.wordTv.text = entity.word
            
            // 设置拼音（解密）
            val pinyin = decryptText(entity.pinyin)
            val explanation = decryptText(entity.explanation )
            val derivation = decryptText(entity.derivation)
            val example = decryptText(entity.example)
            val sex = decryptText(entity.sex )

            vb.pinyinTv.text = "[ $pinyin ]"
            vb.explanation.text = explanation
            vb.derivationTv.text = derivation
            vb.exampleTv.text = example


            vb.wordSexTv.text = sex
            
            // 设置出现次数
            val showCountText = if (entity.showCount <= 1) {
                "首次出现"
            } else {
                "出现${entity.showCount}次"
            }

            vb.showNumTv.text = showCountText
            
            // 根据词性设置颜色
            val colors = when (sex) {
                "贬义" -> requireContext().getColor(R.color.red_200) to requireContext().getColor(R.color.red_800)
                "褒义" -> requireContext().getColor(R.color.green_200) to requireContext().getColor(R.color.green_800)
                "中性" -> requireContext().getColor(R.color.grey_200) to requireContext().getColor(R.color.grey_800)
                else -> requireContext().getColor(R.color.grey_200) to requireContext().getColor(R.color.grey_800)
            }
            
            vb.wordSexBgImg.setColorFilter(colors.first)
            vb.wordSexTv.setTextColor(colors.second)
            
            // 设置隐藏状态图标
            if (entity.status == 1) {
                vb.hideImg.setImageResource(R.drawable.vector_visibility_24px)
            } else {
                vb.hideImg.setImageResource(R.drawable.vector_visibility_off_24px)
            }
        }
    }
    
    private fun decryptText(encryptedText: String?): String {
        // Null or empty input returns "" without calling aesDecrypt, and an exception or a null
        // result also becomes "", so a field that cannot be decrypted shows blank.
        if (encryptedText.isNullOrEmpty()) return ""
        
        return try {
            RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        /** The back button. */
        @JvmStatic
        fun onBackClick(fragment: HotWordDetailFragment, view: View) {
            fragment.requireActivity().finishAndRemoveTask()
        }
    }
}
