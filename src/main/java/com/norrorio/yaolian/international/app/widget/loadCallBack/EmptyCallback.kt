/*
 * Supplies layout_no_data as the view LoadSir shows for the empty-data state.
 */
package com.norrorio.yaolian.international.app.widget.loadCallBack

import com.norrorio.yaolian.international.R
import com.kingja.loadsir.callback.Callback

/**
 *    desc   : 数据空回调页面
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_no_data
    }
}
