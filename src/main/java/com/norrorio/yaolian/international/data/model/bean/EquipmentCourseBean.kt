/*
 * Immutable Serializable value holding two integer ids and a name.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class EquipmentCourseBean(
    val id:Int,
    val resourceId: Int,
    val name: String,
):Serializable
