/*
 * Holds one course within a series alongside the series' own fields, all as non-null immutable
 * properties; being a data class, it gets value-based equals, hashCode, toString and copy.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

/**
 * Implementing Serializable allows Java serialization of instances, since every property is a
 * String or Int.
 */
data class SeriesDetailsRecord(
    val categoryId: String,
    val courseConsumeCalorie: String,
    val courseDifficultyLevel: Int,
    val courseId: String,
    val courseIntroduce: String,
    val courseName: String,
    val courseType: Int,
    val coverImageUrl: String,
    val createTime: String,
    val isComplete: Int,
    val isEquipment: Int,
    val planNo: Int,
    val seriesConsumeCalorie: String,
    val seriesCover: String,
    val seriesDifficultyLevel: Int,
    val seriesId: String,
    val seriesName: String,
    val seriesNo: String,
    val totalSecond: Int,
    val trainingTimes: Int,
    val uploaderId: String,
    val uploaderType: Int,
    val videoCount: Int
) : Serializable
