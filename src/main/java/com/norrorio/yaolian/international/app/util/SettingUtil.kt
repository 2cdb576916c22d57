/*
 * Reads display settings from preferences, falling back to a default when a value is unset.
 */
package com.norrorio.yaolian.international.app.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.norrorio.yaolian.international.R

/**
 * Display settings kept in the app's preferences.
 */
object SettingUtil {

    /**
     * 获取主题颜色；未设置时为 colorPrimary
     */
    fun getColor(context: Context): Int {
        val color = SharePreferencesUtils.getInstance(context).getSPInt("color")
        // A stored 0 counts as unset, so fully transparent black can never come back as the theme
        // colour.
        return if (color != 0) color else ContextCompat.getColor(context, R.color.colorPrimary)
    }

    /**
     * 获取列表动画模式；未设置时为 0（无动画）
     */
    fun getListMode(): Int {
        return SharePreferencesUtils.getInstance().getSPInt("mode")
    }
}
