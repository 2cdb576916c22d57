/*
 * A serializable paged result of sport records. Page counters wrap a list of days, and each day
 * holds the sessions done on that date. Either list may be null.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

class SportDataDetailsRecordsBean : Serializable {
    var total = 0
    var size = 0
    var current = 0
    var isSearchCount = false
    var pages = 0
    var records: List<RecordsBean>? = null

    class RecordsBean : Serializable {
        var sportDate: String? = null
        var sportList: List<SportListBean>? = null

        class SportListBean : Serializable {
            var courseName: String? = null
            var totalSecond = 0
            var coverImageUrl: String? = null
            var completeTime: String? = null
            var type = 0
            var courseId: String? = null
            /**
             * Unlike the nullable fields above, these text fields default to empty strings and
             * categoryId defaults to zero.
             */
            var consumeCalorie: String = ""
            var count: String = ""
            var avgSpeed: String = ""
            var categoryId: Long = 0
            var trainData: String = ""
        }
    }
}
