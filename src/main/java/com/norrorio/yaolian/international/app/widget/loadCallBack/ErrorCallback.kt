/*
 * Supplies layout_error as the view LoadSir shows when loading fails.
 */
package com.norrorio.yaolian.international.app.widget.loadCallBack

import com.norrorio.yaolian.international.R
import com.kingja.loadsir.callback.Callback

/**
 * desc   : 加载错误回调页面
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
