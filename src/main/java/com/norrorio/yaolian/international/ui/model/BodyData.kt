/*
 * Holds one named body measurement with its unit and an editable flag.
 */
package com.norrorio.yaolian.international.ui.model

data class BodyData(
    val name: String,
    var value: String,
    var unit: String = "",
    val editable: Boolean = false,
)
