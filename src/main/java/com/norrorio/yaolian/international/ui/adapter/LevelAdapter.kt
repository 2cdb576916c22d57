/*
 * Lists course levels as LevelView entries that toggle on tap and allow several selections at
 * once. After every tap the full current selection is reported through OnItemSelectedListener.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.widget.LevelView
import com.norrorio.yaolian.international.data.model.bean.LevelBean

/**
 * function:等级
 */
class LevelAdapter : BaseQuickAdapter<LevelBean, BaseViewHolder>(R.layout.item_course_level),
    OnItemClickListener {

    /**
     * The adapter registers itself as its own item-click handler, so onItemClick below receives
     * every row tap.
     */
    init {
        setOnItemClickListener(this)
    }

    /**
     * With no listener set, taps still toggle selection but nothing is notified.
     */
    private var listener: OnItemSelectedListener? = null

    override fun convert(holder: BaseViewHolder, item: LevelBean) {
        holder.getView<LevelView>(R.id.textView).apply {
            setLevel(item.level)
            isSelected = item.isSelected
        }
    }

    /**
     * Flips the tapped bean's isSelected, redraws only that row, then passes all selected beans in
     * list order; e.g. tapping B then C gives [B, C], and tapping B again gives [C].
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        getItem(position).apply { isSelected = !isSelected }
        notifyItemChanged(position)
        listener?.onSelected(selectedItem())
    }

    private fun selectedItem() = data.filter { it.isSelected }

    /**
     * 选中回调
     */
    interface OnItemSelectedListener {
        fun onSelected(list: List<LevelBean>)
    }

    /**
     * 设置标签选中监听器
     */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }
}
