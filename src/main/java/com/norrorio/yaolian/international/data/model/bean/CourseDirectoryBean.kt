/*
 * A serializable data class for one directory entry with its video, name, duration, status, cover
 * and count.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class CourseDirectoryBean(
    val id: Int,
    val video: String,
    val name: String,
    val duration: Int,
    val status: Int,
    val cover: Int,
    val count: Int
) : Serializable
