package com.norrorio.yaolian.international.data.model.bean

/**
 * A difficulty level filter option.
 */
class LevelBean(var level: Int) {
    var isSelected: Boolean = false
}
