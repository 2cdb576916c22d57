/*
 * Mutable profile holder: every property is a var with a default, so the no-arg constructor gives
 * an empty, serializable instance.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

/**
 * Until assigned, flags default to false, counts and codes to 0, and text fields to null.
 */
class InformationBean : Serializable{
    var isFollowed = false
    var isMe = false
    var isSubscribed = false
    var phoneNumber: String? = null
    var wechatNickname //微信
            : String? = null
    var alipayNickname //支付宝
            : String? = null
    var inviteCode: String? = null
    var createTime: String? = null
    var isBoundQQ = false
    var fansCount = 0
    var isAedAuthed = false
    var followCount = 0
    var isOfficialCoach = false
    var isBoundAppleId = false
    var postCount = 0
    /**
     * Weight and height are Float while bmi is Double; bmi is stored here, not computed from them.
     */
    var weight = 0f
    var isReceivePush = false
    var userAvatar: String? = null
    var bmi = 0.0
    var nickname: String? = null
    var pushCid: String? = null
    var height = 0f
    var userNo: String? = null
    var exercisePreference //运动偏好
            : String? = null
    var role: String? = null
    var dateOfBirth: String? = null
    var personalStatus: String? = null
    var isBoundWechat = false
    /**
     * auditStatus, userGender and courseCoachGender are plain Int codes that start at 0.
     */
    var auditStatus = 0
    var terminalId: String? = null
    var userId: String? = null
    var backgroundImage: String? = null
    var isAuthedCoach = false
    var isBoundAlipay = false //支付宝
    var userGender = 0
    var courseCoachGender = 0
}
