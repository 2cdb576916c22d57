/*
 * Pairs a name with a list of CourseActionBean entries, and can be serialized.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class ActionBean(
    val name: String,
    val list: List<CourseActionBean>
) : Serializable
