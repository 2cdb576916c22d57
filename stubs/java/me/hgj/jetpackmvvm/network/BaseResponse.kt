// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.network.BaseResponse: the response base whose subclasses
// map their server's field names onto code, data, message and success.
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
