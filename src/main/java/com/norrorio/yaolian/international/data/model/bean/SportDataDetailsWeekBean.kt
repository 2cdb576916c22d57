/*
 * A serializable list of sport summaries for each period. Most fields are nullable, but
 * totalDistance defaults to zero.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

class SportDataDetailsWeekBean : Serializable {
    var records: List<WeekBean>? = null

    class WeekBean : Serializable {
        var date: String? = null
        var month: Int? = null
        var second: Int? = null
        var totalDistance = 0f
        var week: Int? = null
        /**
         * These fields are nullable but start at zero rather than null.
         */
        var distance: Int? = 0
        var count: Int? = 0
    }
}
