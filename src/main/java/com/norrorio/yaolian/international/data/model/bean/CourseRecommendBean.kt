/*
 * A serializable page of course records, with the entries in records and the plain counters total,
 * size, current and pages plus the isSearchCount flag, all starting at zero or false.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable
import java.util.ArrayList

class CourseRecommendBean : Serializable {

    /**
     * Stays null until it is assigned, so callers must handle null apart from an empty list.
     */
    var records: ArrayList<RecordsBean>? = null
    var total = 0
    var size = 0
    var current = 0

    var isSearchCount = false
    var pages = 0

    class RecordsBean : Serializable {

        var courseId: String? = null
        var uploaderId: String? = null
        var uploaderType = 0
        var courseConsumeCalorie: String? = null
        var categoryId: String? = null
        var coverImageUrl: String? = null
        var courseName: String? = null
        var courseDifficultyLevel = 0
        var videoCount = 0
        var totalSecond = 0
        var trainingTimes = 0
        var nickname: String? = null
        var userAvatar: String? = null
        /**
         * It is nullable, unlike the other Int fields, but still starts at 0.
         */
        var isEquipment:Int?=0

        /**
         * Leaves out courseConsumeCalorie, categoryId and isEquipment.
         */
        override fun toString(): String {
            return "RecordsBean(courseId=$courseId, uploaderId=$uploaderId, uploaderType=$uploaderType, coverImageUrl=$coverImageUrl, courseName=$courseName, courseDifficultyLevel=$courseDifficultyLevel, videoCount=$videoCount, totalSecond=$totalSecond, trainingTimes=$trainingTimes, nickname=$nickname, userAvatar=$userAvatar)"
        }


    }
}
