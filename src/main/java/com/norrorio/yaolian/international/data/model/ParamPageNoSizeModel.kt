/*
 * Serializable request holder whose filter lists stay null until a caller sets them.
 */
package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * Paged course list/search request with its filters.
 */
class ParamPageNoSizeModel : Serializable {
    /**
     * The defaults ask for the first page, ten items long.
     */
    var pageNo: Int = 1
    var pageSize: Int = 10
    var keyword: String? = null
    var categoryId: String? = null
    var subcategoryFirsts: List<String>? = null
    var subcategorySeconds: List<String>? = null
    var subcategoryThrees: List<String>? = null
    var courseDifficultyLevels: List<Int>? = null
    var orderCols: List<Int>? = null
    /**
     * Each entry is a from-to range.
     */
    var timeLongs: List<TimeLongModel>? = null
}
