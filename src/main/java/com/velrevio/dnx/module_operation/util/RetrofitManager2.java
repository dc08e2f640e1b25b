/*
 * Lazily builds one shared Retrofit instance and hands out API interface proxies from it.
 * getInstance uses double-checked locking on a volatile field, so concurrent first calls construct
 * only one manager. The constructor builds the OkHttp client and its timeouts before createReq can
 * be reached. Every proxy from createReq shares that client and its JSON and plain-text
 * converters.
 */
package com.velrevio.dnx.module_operation.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager2 {
    private static volatile RetrofitManager2 mRetrofitManager = null;

    private Retrofit mRetrofit;

    private RetrofitManager2(){
        initRetrofit();
    }

    public static RetrofitManager2 getInstance(){
        if(mRetrofitManager == null){
            synchronized(RetrofitManager2.class){
                if(mRetrofitManager == null){
                    mRetrofitManager = new RetrofitManager2();
                }
            }
        }
        return mRetrofitManager;
    }

    private void initRetrofit() {
// 初始化Retrofit
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
// 设置超时
        builder.connectTimeout(15, TimeUnit.SECONDS);
        // Reads and writes allow 20 seconds each, longer than the 15-second connect limit.
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build();
        }

    /**
     * Each call builds a new proxy implementing reqApi; Retrofit requires reqApi to be an
     * interface.
     */
    public <T> T createReq(Class<T> reqApi) {
        return mRetrofit.create(reqApi);
    }

    private static OkHttpClient configClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request().newBuilder().addHeader("", "").build();
                        return chain.proceed(request);
                    }
                })
                .build();
        return client;
    }
}
