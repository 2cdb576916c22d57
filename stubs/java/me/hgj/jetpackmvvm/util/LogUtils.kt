// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.util.LogUtils: debug logging through android.util.Log.
package me.hgj.jetpackmvvm.util

import android.util.Log

object LogUtils {

    private const val DEFAULT_TAG = "JetpackMvvm"

    fun debugInfo(msg: String?) {
        Log.d(DEFAULT_TAG, msg ?: "")
    }
}
