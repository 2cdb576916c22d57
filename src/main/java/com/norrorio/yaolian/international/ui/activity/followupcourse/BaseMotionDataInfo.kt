package com.norrorio.yaolian.international.ui.activity.followupcourse

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A row of the motion data list. type picks the row layout (0 for the default one), and the row
 * fills the views of that layout itself.
 */
abstract class BaseMotionDataInfo(val type: Int = 0) {

    abstract fun handlerView(holder: BaseViewHolder)
}
