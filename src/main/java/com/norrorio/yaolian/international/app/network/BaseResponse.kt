package com.norrorio.yaolian.international.app.network

/**
 * The body every endpoint answers with: statusCode 200 is success, 301 asks for a new login,
 * anything else is an error described by statusMsg.
 */
class BaseResponse<out T>(
    val statusCode: Int,
    val statusMsg: String?,
    val data: T?
)
