/*
 * Accepts only eleven-digit strings that start with 1 and have 3 to 9 as the second digit.
 */
package com.norrorio.yaolian.international.app.util

import java.util.regex.Pattern

object StringUtil {
    public fun isValidPhoneNumber(phoneNumber: String?): Boolean {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return false;
        }
        // 正则表达式匹配简单的中国大陆手机号
        return Pattern.matches("^1[3-9]\\d{9}\$", phoneNumber);
    }
}
