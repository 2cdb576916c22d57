package com.norrorio.yaolian.international.app.util

import com.google.gson.Gson
import com.norrorio.yaolian.international.data.model.UserModel

/**
 * Login state and launch flags kept in the app's preferences. The user is stored as JSON; a user
 * with a token means logged in.
 */
object CacheUtil {

    private const val KEY_USER = "user"
    private const val KEY_FIRST = "first"

    /**
     * 获取保存的账户信息
     */
    fun getUser(): UserModel? {
        val userStr = SharePreferencesUtils.getInstance().getSP(KEY_USER)
        return if (userStr.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(userStr, UserModel::class.java)
        }
    }

    /**
     * 设置账户信息；null 清除
     */
    fun setUser(userResponse: UserModel?) {
        if (userResponse == null) {
            SharePreferencesUtils.getInstance().putSP(KEY_USER, "")
        } else {
            SharePreferencesUtils.getInstance().putSP(KEY_USER, Gson().toJson(userResponse))
        }
    }

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean {
        return !getUser()?.token.isNullOrEmpty()
    }

    /**
     * 是否是第一次打开
     */
    fun setFirst(first: Boolean) {
        SharePreferencesUtils.getInstance().putSPBoolean(KEY_FIRST, first)
    }
}
