/*
 * Immutable, Serializable holder of one record's fields; every value is non-null, so each must be
 * supplied when the record is built.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class Record(
    val courseIntroduce: String,
    val seriesConsumeCalorie: String,
    val seriesCover: String,
    val seriesDifficultyLevel: Int,
    val seriesId: String,
    val seriesName: String,
    val seriesNo: String,
    val totalSecond: Int,
): Serializable
