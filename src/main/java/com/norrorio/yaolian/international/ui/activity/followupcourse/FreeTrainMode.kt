package com.norrorio.yaolian.international.ui.activity.followupcourse

/**
 * One value card of a training screen. id is the key the device models match on ("time",
 * "kcal", ...), key the label, value the text shown, unit the line under it.
 */
data class FreeTrainMode(
    val id: String,
    val imageRes: Int,
    val key: String,
    var value: String?,
    val unit: String = ""
) {
    /**
     * The line above the cards that names the device's main reading.
     */
    data class HeaderModel(val content: String)
}
