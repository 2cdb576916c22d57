/*
 * Feeds string pages to the banner view. Each page inflates banner_itemwelcome and is wrapped in
 * WelcomeBannerViewHolder, and onBind hands the page's string to that holder.
 */
package com.norrorio.yaolian.international.app.widget.banner

import android.view.View
import com.norrorio.yaolian.international.R
import com.zhpan.bannerview.BaseBannerAdapter

//Banner中的每个条目数据
class WelcomeBannerAdapter : BaseBannerAdapter<String, WelcomeBannerViewHolder>() {

    override fun createViewHolder(itemView: View, viewType: Int): WelcomeBannerViewHolder {
        return WelcomeBannerViewHolder(itemView)
    }

    /**
     * A null holder is skipped, but a null string still reaches bindData.
     */
    override fun onBind(holder: WelcomeBannerViewHolder?, data: String?, position: Int, pageSize: Int) {
        holder?.bindData(data, position, pageSize)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.banner_itemwelcome
    }


}
