/*
 * Holds a name paired with a list of strings, serializable as one object.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class IntroductionBean(
    val name: String,
    val list: List<String>
): Serializable
