/*
 * Pairs each training kind with an integer code, normal 0 and action 1.
 */
package com.norrorio.yaolian.international.ui.activity.course

enum class TrainType(val type: Int) {
    NORMAL(0),
    ACTION(1)
}
