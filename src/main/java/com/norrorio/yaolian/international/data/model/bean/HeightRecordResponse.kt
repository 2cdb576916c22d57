/*
 * Wraps a list of height and weight records together with four integer counters.
 */
package com.norrorio.yaolian.international.data.model.bean

data class HeightRecordResponse(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    /**
     * Height and weight arrive as strings, so callers must parse them before doing any arithmetic.
     */
    data class Record(
        val createTime: String,
        val height: String,
        val heightWeightId: String,
        val userId: String,
        val weight: String
    )
}
