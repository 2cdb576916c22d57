/*
 * Shows a mixed list of BaseMotionDataInfo items, where each item fills its own row through
 * handlerView. Items whose type is 1000 get the title layout, while all other rows are created by
 * the base adapter.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.ui.activity.followupcourse.BaseMotionDataInfo

class MotionDataAdapter : BaseQuickAdapter<BaseMotionDataInfo, BaseViewHolder>(R.layout.adapter_motion_data) {
    /**
     * Maps a view type to its layout; only 1000 is registered, so any other type falls through to
     * the base adapter's creation path.
     */
    val viewMap =  hashMapOf<Int, Int>(Pair(1000, R.layout.adapter_motion_data_title)) // 存储每种视图类型对应的布局文件
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Binding is delegated entirely to the item, so each BaseMotionDataInfo subtype decides how to
     * fill its row.
     */
    override fun convert(holder: BaseViewHolder, item: BaseMotionDataInfo) {
        item.handlerView(holder)

    }

    /**
     * A nonzero type on the item is used as the view type as is; zero defers to the base adapter's
     * default type.
     */
    override fun getDefItemViewType(position: Int): Int {
        val typeNew = data[position].type
        if (typeNew != 0) return typeNew
        return super.getDefItemViewType(position)
    }

    /**
     * Types found in viewMap are inflated here into HeaderViewHolder; every other type is created
     * by the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewMap.containsKey(viewType)) { // 判断当前视图类型是否存在
            val view: View = LayoutInflater.from(parent.context).inflate(viewMap[viewType]!!, parent, false) // 加载对应的布局文件
            return HeaderViewHolder(view)  // 返回对应的 BaseViewHolder 实例化对象
        }
        return super.onCreateViewHolder(parent, viewType) // 返回对应的 ViewHolder 实例化对象
    }
}
