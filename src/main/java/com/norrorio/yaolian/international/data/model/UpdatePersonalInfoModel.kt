package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * The basic information sent after the first-run questions.
 */
class UpdatePersonalInfoModel : Serializable {
    var userGender: Int = 0
    var dateOfBirth: String? = null
    var height: Float = 0f
    var weight: Float = 0f
}
