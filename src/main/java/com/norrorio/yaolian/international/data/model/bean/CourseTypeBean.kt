/*
 * A serializable data class holding an id, an Int url and a name.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class CourseTypeBean(
    val id: Int,
    val url: Int,
    val name: String
) : Serializable
