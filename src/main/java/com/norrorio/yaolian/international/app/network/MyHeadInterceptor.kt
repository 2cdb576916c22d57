/*
 * Adds a token header, a device header of "Android" and an isLogin flag to each request, then
 * forwards the rebuilt request.
 */
package com.norrorio.yaolian.international.app.network

import com.norrorio.yaolian.international.app.util.CacheUtil

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为每个请求添加公共请求头
 */
class MyHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
         val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("token", "token123456").build()
        requestBuilder.addHeader("device", "Android").build()
        // Read on every request, so a change in login state shows up on the next call.
        requestBuilder.addHeader("isLogin", CacheUtil.isLogin().toString()).build()
        return chain.proceed(requestBuilder.build())
    }

}
