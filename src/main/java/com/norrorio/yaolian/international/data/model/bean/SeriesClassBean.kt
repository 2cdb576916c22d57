/*
 * Mutable holder for one page of course records: a list of nested RecordsDTO entries plus four
 * integer counters. Every property is nullable and defaults to null, so the object can be built
 * empty and filled in field by field.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

class SeriesClassBean :Serializable{
    /**
     * Stays null until assigned, so callers must handle both null and an empty list.
     */
    var records: List<RecordsDTO>? = null
    var total: Int? = null
    var size: Int? = null
    var current: Int? = null
    var pages: Int? = null


    /**
     * Each entry starts with every field null, and none of them is guaranteed to be set.
     */
    class RecordsDTO {
        var courseId: String? = null
        var uploaderId: String? = null
        var uploaderType: Int? = null
        var coverImageUrl: String? = null
        var courseName: String? = null
        var courseIntroduce: String? = null
        var courseConsumeCalorie: String? = null
        var courseType: Int? = null
        var courseDifficultyLevel: Int? = null
        var videoCount: Int? = null
        var totalSecond: Int? = null
        var trainingTimes: Int? = null
        var createTime: String? = null
        var seriesId: String? = null
        var seriesNo: String? = null
        var seriesName: String? = null
        var seriesCover: String? = null
        var seriesCourseSort: Int? = null
        var seriesDifficultyLevel: Int? = null
        var seriesConsumeCalorie: String? = null
        var nickname: String? = null
        var userAvatar: String? = null
    }
}
