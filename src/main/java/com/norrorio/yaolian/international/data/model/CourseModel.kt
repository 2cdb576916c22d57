package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * A course as courseDetails returns it; videos are its action segments in play order.
 */
class CourseModel : Serializable {
    var courseId: String = ""
    var courseName: String? = null
    var briefIntro: String? = null
    var coverImageUrl: String? = null
    var introduceVideoUrl: String? = null
    var courseDifficultyLevel: Int = 0
    var courseConsumeCalorie: Int = 0
    var totalSecond: Int = 0
    var trainingFrequency: String? = null
    var fitnessEquipmentTypes: ArrayList<String> = arrayListOf()
    var videos: ArrayList<VideosModel> = arrayListOf()
}
