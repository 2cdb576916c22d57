/*
 * Maps errorCode, errorMsg and data onto BaseResponse's code, message and payload hooks.
 */
package com.norrorio.yaolian.international.data.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse

//接口返回值基类
data class ApiResponse<T>(
    val errorCode: Int,
    val errorMsg: String,
    val data: T
) : BaseResponse<T>() {


    override fun getResponseCode() = errorCode

    override fun getResponseData() = data

    override fun getResponseMsg() = errorMsg

    /**
     * Only an errorCode of 0 counts as success.
     */
    override fun isSucces() = errorCode == 0
}
