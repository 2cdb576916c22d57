/*
 * Mutable Serializable holder for one training result within a series; each property is a var with
 * a default, so the no-argument constructor yields a usable empty instance to fill field by field.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

class SeriesRecord : Serializable{
    /**
     * Nullable String properties start as null, while non-null Strings start empty and numbers
     * start at zero.
     */
    var avgCounts: String? = null
    var completeTime: String = ""
    var consumeCalorie = 0.0
    var counts = 0
    var courseId: String = ""
    var courseTrainingId: String = ""
    var distance: String? = null
    var equipmentType = 0
    var fatRate: String? = null
    var gear = 0
    var heartRate = 0

    var planNo = 0
    var power: String? = null
    var resistance: String? = null
    var rpm: String? = null
    var seriesId: String = ""
    var slope: String? = null
    var speeds = 0f
    var stepFrequency: String? = null
    var steps = 0
    var stride: String? = null
    var totalCounts = 0
    var totalDistance: String? = null
    var totalSecond = 0
    var userId: String = ""
    var videoCompleteCount = 0
    var weight: String? = null
}
