/*
 * Course kinds, each carrying an Int code: NORMAL is 0 and EQUIPMENT is 1.
 */
package com.norrorio.yaolian.international.data.model.bean

enum class CourseType(val type: Int) {
    NORMAL(0),
    EQUIPMENT(1)
}
