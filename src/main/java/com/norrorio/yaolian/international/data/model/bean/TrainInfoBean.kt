/*
 * Holds a named training record with an optional action list and totals that start at zero.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class TrainInfoBean(val url:String, val name:String, val action: List<TrainedActionBean>?):Serializable {
    /**
     * These body properties are not part of the data-class equals, hashCode or toString, and copy
     * resets them to zero.
     */
    var totalDuration: Int = 0
    var totalCount: Int = 0
    var totalKcal: Int = 0
    var createTime: Long = 0
}
