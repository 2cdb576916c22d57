/*
 * A serializable data class for one action; count defaults to 1 when it is not passed.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class CourseActionBean(
    val id: Int,
    val url: Int,
    val video: String,
    val name: String,
    val duration: Int,
    val count: Int = 1
) : Serializable
