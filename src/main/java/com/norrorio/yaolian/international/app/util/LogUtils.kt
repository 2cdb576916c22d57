/*
 * Writes to Logcat under one fixed tag, or under a tag the caller passes. A null message is logged
 * as the text "null", because toString is called on the nullable value.
 */
package com.norrorio.yaolian.international.app.util

import android.util.Log

/**
 * The app's log calls; Java calls them statically.
 */
object LogUtils {

    private const val TAG = "yaolian"

    @JvmStatic
    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun i(msg: Any?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }
}
