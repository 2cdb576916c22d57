/*
 * Lazily builds one ApiService whose base address is the static url field. It uses the same OkHttp
 * settings and header interceptor as RequestNet, but without the host override. getApiUrl and
 * getApiUrl1 share the single cached field, so whichever is called first builds it and both then
 * return that same instance.
 */
package com.norrorio.yaolian.international.app.network;

import com.norrorio.yaolian.international.app.util.CacheUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 7、RequestNet 获取工具配置
 */
public class RequestNet1 {

    private static volatile ApiService apiService = null;

    private RequestNet1() {
    }

    public static ApiService getApiUrl() {
        // url must be set before the first call; its value is read only when the service is built,
        // so later assignments do not change it.
        if (apiService == null) {
            synchronized (RequestNet1.class) {
                if (apiService == null){
                    apiService = new RequestNet1().getRetrofit1();
                }
            }
        }
        return apiService;
    }

    public static ApiService getApiUrl1() {
        if (apiService == null) {
            synchronized (RequestNet1.class) {
                if (apiService == null){
                    apiService = new RequestNet1().getRetrofit1();
                }
            }
        }
        return apiService;
    }

    private ApiService getRetrofit1() {
        OkHttpClient okHttpClient = getOkHttpClient();
        Retrofit retrofit = initRetrofit1(okHttpClient);
        return retrofit.create(ApiService.class);
    }

    private Retrofit initRetrofit1(OkHttpClient client) {
        return new Retrofit.Builder().client(client)
                .baseUrl(url+"/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keeps the token value out of the body-level request log.
        httpLoggingInterceptor.redactHeader("token");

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
            request.header("Content-Type","application/json")
                    .header("platform","android");

            // The token is added only while logged in, and it follows the same
            // NullPointerException rule as in RequestNet.
            if (CacheUtil.INSTANCE.isLogin()){
                request.addHeader("token", Objects.requireNonNull(CacheUtil.INSTANCE.getUser().getToken()));
            }

            return chain.proceed(request.build());
        }
    }

    public static String url="";
    private int requestAPICounts = 0;
}
