/*
 * Extensions that format a duration in seconds and an epoch timestamp as strings.
 */
package com.norrorio.yaolian.international.app.ext

import java.text.SimpleDateFormat

/**
 * 描述　: 时间【秒】转化为【00：00】
 */
fun Int.secondToMS(): String {
    // For example, 125 gives 02:05. Minutes do not roll over into hours, so 3725 gives 62:05.
    val seconds: Int = this % 60
    val minutes: Int = this / 60
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * 描述　: 格式化时间为 年/月/日 时:分:秒
 */
val Long.YMD_HMS: String
    get() {
        // The Long is read as epoch milliseconds and formatted in the device's default locale and
        // time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        return simpleDateFormat.format(this)
    }
