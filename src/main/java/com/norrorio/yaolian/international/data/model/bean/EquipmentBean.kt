/*
 * Immutable three-field value holder; unlike the sibling beans, it is not Serializable.
 */
package com.norrorio.yaolian.international.data.model.bean

data class EquipmentBean(
    val url: Int,
    val name: String,
    val id: Int
)
