// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor: logs each request
// and its response (status, time, body) through android.util.Log.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the method and URL are logged here, unlike JetpackMvvm, whose interceptor also
        // prints request headers and body.
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val body = response.peekBody(1024L * 1024L).string()
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)\n$body")
        return response
    }

    companion object {
        private const val TAG = "LogInterceptor"
    }
}
