package com.velvifen.commonlibrary.network.retrofit;

import com.velvifen.commonlibrary.preference.Preferences;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the server's base URL. The URL is a setting: the system property miyou.server,
 * this machine's server replacement by default. Every request carries the session token.
 */
public class ApiFactory {
    public static String baseUrl = System.getProperty("miyou.server", "http://127.0.0.1:8080/");
    private static Retrofit retrofit;

    public static synchronized Retrofit retrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", Preferences.getToken()).build()))
                    .build();
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
