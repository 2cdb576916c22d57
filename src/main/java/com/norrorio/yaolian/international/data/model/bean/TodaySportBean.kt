/*
 * A serializable holder for today's total seconds, calories and a banner URL, all nullable.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

class TodaySportBean : Serializable {
    var todayTotalSecond: Int? = null
    var todayConsumeCalorie: Float? = null
    var bannerUrl: String? = null
}
