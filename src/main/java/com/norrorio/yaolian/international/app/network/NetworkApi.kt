/*
 * Builds the app's one shared ApiService. INSTANCE is created lazily, and apiService is created on
 * first use through getApi with ApiService.SERVER_URL as its base. The overrides give the OkHttp
 * client a disk cache, persisted cookies, four interceptors and timeouts, and give Retrofit a Gson
 * converter.
 */
package com.norrorio.yaolian.international.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder

import java.io.File
import java.util.concurrent.TimeUnit

import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    val apiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { getApi(ApiService::class.java,ApiService.SERVER_URL) }

    /**
     * Cookie 持久化
     */
    val cookieJar by lazy {
        // Cookies are saved through SharedPreferences, so they outlive process restarts.
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            // The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes, in a cxk_cache folder
            // under the app cache directory.
            cache(Cache(File(appContext.cacheDir, "cxk_cache"),10 * 1024 * 1024))
            cookieJar(cookieJar)
            // Interceptors run in the order they are added, so MyHeadInterceptor's headers are
            // already on the request when the later ones see it. Responses pass back in reverse
            // order, so TokenOutInterceptor rebuilds the body after LogInterceptor returns.
            addInterceptor(MyHeadInterceptor())
            addInterceptor(CacheInterceptor())
            addInterceptor(TokenOutInterceptor())
            addInterceptor(LogInterceptor())
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder):Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))

        return builder
    }

}
