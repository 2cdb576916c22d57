package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * A course category (or a filter option shown the same way); subList holds its sub-categories.
 */
class CourseCategoryModel(var id: String, var name: String) : Serializable {

    constructor(name: String) : this("", name)

    constructor() : this("", "")

    var isSelected: Boolean = false

    var subList: ArrayList<CourseCategoryModel> = arrayListOf()
}
