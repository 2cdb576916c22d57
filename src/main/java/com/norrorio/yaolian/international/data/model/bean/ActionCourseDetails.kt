/*
 * Holds one course's details as an immutable data class, with no behavior beyond Kotlin's
 * generated equals, hashCode, toString, copy and componentN functions.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of an instance only succeeds if every Video in videos and every element of
 * the List<Any> fields is serializable at runtime; otherwise writing it throws
 * NotSerializableException.
 */
data class ActionCourseDetails(
    val auxiliaryEquipmentIds: List<Any>,
    val auxiliaryEquipmentTypes: List<Any>,
    val briefIntro: String,
    val categoryId: String,
    val coachGender: Int,
    val commentCount: Int,
    val completeCount: Int,
    val consumeCalorieMax: Int,
    val consumeCalorieMin: Int,
    val courseConsumeCalorie: String,
    val courseDifficultyLevel: Int,
    val courseId: String,
    val courseIntroduce: String,
    val courseIntroduceUrl: String,
    val courseName: String,
    val courseType: Int,
    val coverImageUrl: String,
    val createTime: String,
    val favorite: Boolean,
    val fitnessEquipmentIds: List<Any>,
    val fitnessEquipmentTypes: List<Any>,
    val followed: Boolean,
    val introduceVideoUrl: String,
    val nickname: String,
    val subcategoryFirst: String,
    val subcategorySecond: String,
    val subcategoryThree: String,
    val totalSecond: Int,
    val trainingCalorie: Int,
    val trainingFrequency: String,
    val trainingTimes: Int,
    val uploaderId: String,
    val uploaderType: Int,
    val userAvatar: String,
    val userId: String,
    val videoCount: Int,
    val videos: ArrayList<Video>
) : Serializable
