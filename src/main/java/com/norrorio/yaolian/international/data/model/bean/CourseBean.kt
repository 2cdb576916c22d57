/*
 * A serializable course record; equals, hashCode, toString and copy use only the seven constructor
 * values, not the mutable fields below.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class CourseBean(
    val id: String,
    val coverUrl: String,
    val title: String,
    val duration: Int,
    val kcal: String,
    val level: Int,
    val times: String
) : Serializable {
    /**
     * Defaults to CourseType.NORMAL, whose type is 0.
     */
    var type: Int = CourseType.NORMAL.type
    var video: String = "https://cdn.fitness.example/%E5%A1%91%E9%80%A0%E7%B4%A7%E8%87%B4%E6%89%8B%E8%87%82%E8%AE%AD%E7%BB%83%E8%AF%BE%E7%A8%8B_batch.mp4"
    var intro: String = ""
    var equipment: String = ""
}
