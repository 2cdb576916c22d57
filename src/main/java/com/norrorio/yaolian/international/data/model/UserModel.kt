package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * The account as the server returns it; token is set once logged in.
 */
class UserModel : Serializable {
    var token: String? = null
    var userId: String? = null
    var nickname: String? = null
    var phoneNumber: String? = null
    var verifyCode: String? = null
    var userAvatar: String? = null
    var isReceivePush: Boolean = false
    var role: String? = null
    var dateOfBirth: String? = null
    var weight: Float = 0f
    var height: Float = 0f
    var userGender: Int = 0
    var exercisePreference: String? = null
    var isAuthedCoach: Boolean = false
}
