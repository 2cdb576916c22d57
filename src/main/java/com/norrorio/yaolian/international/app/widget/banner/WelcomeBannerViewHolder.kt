/*
 * Binds one banner page by putting its string into the banner_text TextView; a null string leaves
 * the text empty.
 */
package com.norrorio.yaolian.international.app.widget.banner

import android.view.View
import android.widget.TextView
import com.norrorio.yaolian.international.R
import com.zhpan.bannerview.BaseViewHolder

class WelcomeBannerViewHolder(view: View) : BaseViewHolder<String>(view) {

    override fun bindData(data: String?, position: Int, pageSize: Int) {
        findView<TextView>(R.id.banner_text).text = data
    }
}
