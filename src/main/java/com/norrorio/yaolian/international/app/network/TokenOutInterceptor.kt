/*
 * For each response whose body has a content type, reads the body into a string, tries to parse it
 * as ApiResponse with Gson, and returns a copy of the response carrying a new body built from that
 * string. Responses with no body or no content type are returned untouched.
 */
package com.norrorio.yaolian.international.app.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.norrorio.yaolian.international.data.model.bean.ApiResponse

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.ResponseBody

class TokenOutInterceptor : Interceptor {
    val gson by lazy { Gson() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        var response = chain.proceed(chain.request())

        if(response.body!=null&&response.body!!.contentType() != null){

            val contentType = response.body!!.contentType()

            // 读取后响应体即被消费，需重新包装一个新的响应体
            val responseString = response.body!!.string()

            // The whole body is held in memory as one string. The new body keeps the original
            // content type, so later decoding sees the same media type.
            val body = ResponseBody.create(contentType, responseString)

            // A body that is not JSON, such as an HTML error page or plain text, is passed on as it is.
            val apiResponse = try {
                gson.fromJson(responseString, ApiResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }

            response = response.newBuilder().body(body).build()
            return response
        }


        return response




    }
}
