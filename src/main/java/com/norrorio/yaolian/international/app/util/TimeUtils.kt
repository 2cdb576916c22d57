/*
 * Converts between seconds and clock strings and formats dates. Each formatter is built per call
 * with Locale.US, so digits stay ASCII whatever the device locale. No SimpleDateFormat is shared
 * between calls. Parsing falls back to the current date when the input is null.
 */
package com.norrorio.yaolian.international.app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time and date formatting shared by the screens; Java calls these statically.
 */
object TimeUtils {

    /**
     * 毫秒 -> HH:mm:ss
     */
    @JvmStatic
    fun millToHMS(ms: Long): String {
        // Integer division drops the sub-second part: 1999 ms becomes 1 s, giving "00:00:01".
        return secondToHMS((ms / 1000).toInt())
    }

    /**
     * 秒 -> HH:mm:ss
     */
    @JvmStatic
    fun secondToHMS(sec: Int): String {
        // For example, 3725 s gives hours 1, minutes 125 / 60 = 2 and seconds 5, so "01:02:05".
        // Hours are not capped at 24.
        return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60)
    }

    /**
     * 课程时长，秒 -> mm:ss
     */
    @JvmStatic
    fun getCourseTime(sec: Int): String {
        // Minutes are not capped, so 3725 s gives "62:05".
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60)
    }

    /**
     * HH:mm:ss (or mm:ss, or plain seconds) -> 秒
     */
    @JvmStatic
    fun hMSToSecond(hms: String): Long {
        // Each part multiplies the running total by 60. For "1:02:05": 1, then 1 × 60 + 2 = 62,
        // then 62 × 60 + 5 = 3725. A non-numeric part counts as 0.
        return hms.split(":").fold(0L) { total, part -> total * 60 + (part.trim().toLongOrNull() ?: 0L) }
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    fun getAllTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    @JvmStatic
    fun getNowDate(): String {
        return SimpleDateFormat(DATE_PATTERN, Locale.US).format(Date())
    }

    /**
     * yyyy-MM-dd -> dd
     */
    @JvmStatic
    fun getDD(date: String?): String {
        // A null date yields today's day of the month.
        return format(parseDate(date), "dd")
    }

    /**
     * yyyy-MM-dd -> yyyy.MM
     */
    @JvmStatic
    fun getyM(date: String?): String {
        return format(parseDate(date), "yyyy.MM")
    }

    /**
     * 今天 dd
     */
    @JvmStatic
    fun getDD1(): String {
        return format(Date(), "dd")
    }

    /**
     * 今天 yyyy.MM
     */
    @JvmStatic
    fun getyM1(): String {
        return format(Date(), "yyyy.MM")
    }

    @JvmStatic
    fun getYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    /**
     * 由生日 yyyy-MM-dd 计算周岁；无生日为 0
     */
    @JvmStatic
    fun calAge(dateOfBirth: String?): Int {
        if (dateOfBirth.isNullOrEmpty()) return 0
        // parseDate throws ParseException on text that does not match yyyy-MM-dd. Empty and null
        // input return 0 above.
        val birth = Calendar.getInstance().apply { time = parseDate(dateOfBirth) }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        // Takes off one year when the birthday has not yet come this year. For example, born in
        // month 6 on day 15, today being month 6 day 14, gives the plain year difference minus 1.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }
        return age
    }

    private const val DATE_PATTERN = "yyyy-MM-dd"

    private fun parseDate(date: String?): Date {
        // Only null falls back to now. Unparseable text throws instead.
        return date?.let { SimpleDateFormat(DATE_PATTERN, Locale.US).parse(it) } ?: Date()
    }

    private fun format(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.US).format(date)
    }
}
