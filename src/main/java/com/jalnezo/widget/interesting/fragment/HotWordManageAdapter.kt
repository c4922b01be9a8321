/*
 * Feeds a RecyclerView from its own mutable list of hot word entities. Callers replace that list
 * with submitList, append to it with addItems, or change single rows by word with updateItemStatus
 * or removeItem, and each method issues the matching notify call. Each row shows the decrypted
 * pinyin, explanation and category label, tints the label and picks a visibility icon from status.
 * Taps are only reported to the listener, which must call updateItemStatus itself to change the
 * row.
 */
package com.jalnezo.widget.interesting.fragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordManageItemLayoutBinding
import unnamed.IdiomWordEntity

class HotWordManageAdapter : RecyclerView.Adapter<HotWordManageAdapter.ViewHolder>() {
    private val items = mutableListOf<IdiomWordEntity>()
    /**
     * This stays null until setOnItemStatusChangeListener is called, and any tap before that is
     * dropped.
     */
    private var onItemClickListener: OnItemClickListener? = null



    interface OnItemClickListener {
        fun onStatusChanged(word: String, newStatus: Int)
        fun onEntryDetail(word: String)
    }

    inner class ViewHolder(private val binding: AppwidgetInterestingFragmentHotWordManageItemLayoutBinding) : 
        RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Returns "" for null or empty input, for an exception and for a null result, so bind
         * never sets null text.
         */
        private fun decryptText(encryptedText: String?): String {
            if (encryptedText.isNullOrEmpty()) return ""
            return try {
                RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        fun bind(item: IdiomWordEntity) {
            binding.wordTv.text = item.word

            val pinyin = decryptText(item.pinyin )
            binding.pinyinTv.text = pinyin

            val explanation = decryptText(item.explanation)
            binding.explanationTv.text = explanation

            val sex = decryptText(item.sex)
            binding.wordsexTv.text = sex

            val context = binding.root.context

            // 设置词性颜色
            val (backgroundColor, textColor) = when (sex) {
                "贬义" -> context.getColor(R.color.red_200) to context.getColor(R.color.red_800)
                "褒义" -> context.getColor(R.color.green_200) to context.getColor(R.color.green_800)
                "中性" -> context.getColor(R.color.grey_200) to context.getColor(R.color.grey_800)
                else -> context.getColor(R.color.grey_200) to context.getColor(R.color.grey_800)
            }

            binding.wordsexTv.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            binding.wordsexTv.setTextColor(textColor)

            // 设置隐藏状态按钮
            binding.showImg.setImageResource(
                if (item.status == 0) R.drawable.vector_visibility_24px else R.drawable.vector_visibility_off_24px
            )

            // 设置点击事件
            binding.showImg.setOnClickListener {
                // The new status is computed from the item captured at bind time: 0 gives 1, and
                // any other value gives 0.
                val newStatus = if (item.status == 0) 1 else 0
                onItemClickListener?.onStatusChanged(item.word, newStatus)
            }

            // 整个item点击事件
            binding.root.setOnClickListener {
                onItemClickListener?.onEntryDetail(item.word)
            }
        }
    }

    fun submitList(list: List<IdiomWordEntity>) {
        items.clear()
        items.addAll(list)
        // Notifies a full refresh because old and new rows are not compared.
        notifyDataSetChanged()
    }

    fun addItems(list: List<IdiomWordEntity>) {
        val start = items.size
        items.addAll(list)
        // With 5 existing items and 3 added, rows 5 to 7 are reported as inserted.
        notifyItemRangeInserted(start, list.size)
    }

    fun updateItemStatus(word: String, newStatus: Int): Boolean {
        // Only the first entry with this word is changed. A missing word returns false and issues
        // no notify.
        val index = items.indexOfFirst { it.word == word }
        return if (index != -1) {
            items[index].status = newStatus
            notifyItemChanged(index)
            true
        } else {
            false
        }
    }

    fun removeItem(word: String): Boolean {
        val index = items.indexOfFirst { it.word == word }
        return if (index != -1) {
            // The item is removed before notifying, so getItemCount already matches the removal.
            items.removeAt(index)
            notifyItemRemoved(index)
            true
        } else {
            false
        }
    }

    fun setOnItemStatusChangeListener(listener: OnItemClickListener) {
        // Replaces any earlier listener, since only one is held at a time.
        this.onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AppwidgetInterestingFragmentHotWordManageItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
