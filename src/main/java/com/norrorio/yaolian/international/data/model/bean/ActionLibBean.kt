/*
 * One holder serves both directions: the paging and filter fields go out, and records comes back
 * with one RecordsDTO per action. It stays null until filled.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

/**
 * Request and answer of the action library list.
 */
class ActionLibBean : Serializable {
    var pageNo: Int = 1
    var pageSize: Int = 10
    var keyword: String? = null
    var categoryId: String? = null
    var part: String? = null
    /**
     * Starts empty rather than null, unlike the other filters.
     */
    var bodyParts: ArrayList<String> = arrayListOf()
    var records: ArrayList<RecordsDTO>? = null

    class RecordsDTO : Serializable {
        var actionId: String? = null
        var actionName: String? = null
        var coverImageUrl: String? = null
    }
}
