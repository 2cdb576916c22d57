/*
 * Holds one page of a paged result: page counters plus its Record entries.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class SeriesListBean(
    val current: Int,
    val pages: Int,
    val records: ArrayList<Record>,
    val size: Int,
    val total: Int
) : Serializable
