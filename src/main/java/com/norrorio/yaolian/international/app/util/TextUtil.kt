/*
 * Compares two character sequences by content, optionally ignoring case and first trimming
 * whitespace at both ends.
 */
package com.norrorio.yaolian.international.app.util

object TextUtil {
    fun equals(a: CharSequence, b: CharSequence, ignoreCase: Boolean = false, isTrim: Boolean = false): Boolean {
        return if (isTrim) {
            a.trim().contentEquals(b.trim(), ignoreCase)
        } else {
            a.contentEquals(b, ignoreCase)
        }
    }
}
