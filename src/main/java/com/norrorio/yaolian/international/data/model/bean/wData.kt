/*
 * Holds an action's name, accessory, explanation, cautions and weight as read-only values compared
 * by content.
 */
package com.norrorio.yaolian.international.data.model.bean

data class wData(val actionName: String, val accessoriesName: String, val actionExplain: String, val cautions: String, val weight: Int)
