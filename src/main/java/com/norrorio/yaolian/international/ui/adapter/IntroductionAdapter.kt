/*
 * Shows a titled section per IntroductionBean, each holding its own nested list of strings
 * rendered by IntroductionChildAdapter inside a SwipeRecyclerView.
 */
package com.norrorio.yaolian.international.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.data.model.bean.IntroductionBean
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class IntroductionAdapter : BaseQuickAdapter<IntroductionBean, BaseViewHolder>(
    R.layout.item_introduction) {

    /**
     * A new LinearLayoutManager and child adapter are built on each bind, so a recycled row shows
     * the list of the item now bound; item.list is cast to MutableList<String> for setNewInstance.
     */
    override fun convert(holder: BaseViewHolder, item: IntroductionBean) {
        holder.setText(R.id.titleText, item.name)
        //初始化二级列表
        holder.getView<SwipeRecyclerView>(R.id.recyclerView).init(
            LinearLayoutManager(context),
            IntroductionChildAdapter().apply { setNewInstance(item.list as MutableList<String>) },
            false)
    }
}
