/*
 * Immutable page of SeriesDetailsRecord entries with four non-null integer counters.
 */
package com.norrorio.yaolian.international.data.model.bean

data class SeriesDetailsBean(
    val current: Int,
    val pages: Int,
    val records: ArrayList<SeriesDetailsRecord>,
    val size: Int,
    val total: Int
)
