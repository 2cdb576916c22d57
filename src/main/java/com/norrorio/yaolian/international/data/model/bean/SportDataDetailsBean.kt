package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

/**
 * Request (timeType, type, fromDate) and answer (the totals) of the sport statistics calls.
 */
class SportDataDetailsBean : Serializable {
    var timeType: Int = 0
    var type: Int = 0
    var fromDate: String? = null
    var days: Int = 0
    var total: Int = 0
    var totalSecond: Int = 0
    var totalCalorie: Double = 0.0
    var totalDistance: Double = 0.0
    var speed: Double = 0.0
    var weight: Double = 0.0
}
