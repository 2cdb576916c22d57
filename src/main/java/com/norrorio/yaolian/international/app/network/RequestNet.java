/*
 * Builds two lazily created Retrofit ApiService singletons: getApiUrl uses ApiService's SERVER_URL
 * and getApiUrl1 uses a fixed test base. Both share one OkHttp setup with 15-second timeouts, no
 * retry on connection failure, and body-level logging with the token header redacted. On each
 * request, TokenInterceptor adds JSON, platform and login headers.
 */
package com.norrorio.yaolian.international.app.network;

import com.norrorio.yaolian.international.app.util.CacheUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 7、RequestNet请求网络配置
 */
public class RequestNet {

    /**
     * getApiUrl's service; getApiUrl1 keeps its own, for the test address.
     */
    private static volatile ApiService apiService = null;
    private static volatile ApiService apiService1 = null;

    private RequestNet() {
    }

    public static ApiService getApiUrl() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // make concurrent first callers build the service only once.
        if (apiService == null) {
            synchronized (RequestNet.class) {
                if (apiService == null){
                    apiService = new RequestNet().getRetrofit();
                }
            }
        }
        return apiService;
    }

    private ApiService getRetrofit() {
        OkHttpClient okHttpClient = getOkHttpClient();
        Retrofit retrofit = initRetrofit(okHttpClient);
        return retrofit.create(ApiService.class);
    }

    private Retrofit initRetrofit(OkHttpClient client) {
        // SERVER_URL is read only when the service is first built; later changes do not reach the
        // cached instance.
        return new Retrofit.Builder().client(client)
                .baseUrl(ApiService.Companion.getSERVER_URL())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies. Because application interceptors run before
        // network ones, the log sees the headers TokenInterceptor added, and redactHeader masks
        // the token value.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.redactHeader("token");

        // With retryOnConnectionFailure(false), a failed connection reaches the caller as an error
        // instead of being retried by OkHttp.
        return new OkHttpClient.Builder()
                //增加超时设置
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(false)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    //动态添加请求头
    public class TokenInterceptor implements Interceptor{
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder request = chain.request().newBuilder();
            // header() replaces any existing value, so callers cannot send a different
            // Content-Type or platform.
            request.header("Content-Type","application/json")
                    .header("platform","android");
            // With -Dyaolian.server set, every call of this client (also scanCode's absolute
            // address and getApiUrl1's test host) goes to that stand-in server, paths unchanged.
            String server = System.getProperty("yaolian.server");
            if (server != null) {
                HttpUrl to = HttpUrl.get(server);
                request.url(chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build());
            }
            if (CacheUtil.INSTANCE.isLogin()){
                // addHeader appends rather than replaces. requireNonNull throws
                // NullPointerException, failing the call, if a logged-in user has no token.
                request.addHeader("token", Objects.requireNonNull(CacheUtil.INSTANCE.getUser().getToken()));
            }
            return chain.proceed(request.build());
        }
    }

    /**
     * 测试接口用
     */
    public static ApiService getApiUrl1() {
        // A separate field with the same locking, so the two services never share a base URL.
        if (apiService1 == null) {
            synchronized (RequestNet.class) {
                if (apiService1 == null){
                    apiService1 = new RequestNet().getRetrofit1();
                }
            }
        }
        return apiService1;
    }

    private ApiService getRetrofit1() {
        OkHttpClient okHttpClient = getOkHttpClient();
        Retrofit retrofit = initRetrofit1(okHttpClient);
        return retrofit.create(ApiService.class);
    }

    private Retrofit initRetrofit1(OkHttpClient client) {
        return new Retrofit.Builder().client(client)
                .baseUrl("http://203.0.113.10:8012/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private int requestAPICounts = 0;
    private String url="";
}
