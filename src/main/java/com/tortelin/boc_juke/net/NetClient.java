/*
 * Builds one shared Retrofit on the first net() call, pointed at URL, decoding bodies to strings
 * and using an OkHttpClient with a single ApiHeaders interceptor. Every later call returns that
 * same instance.
 */
package com.tortelin.boc_juke.net;

import com.tortelin.boc_juke.util.converter.StringConverterFactory;
import com.squareup.okhttp.OkHttpClient;

import java.util.logging.Logger;

import retrofit.Retrofit;

public enum NetClient {
    INSTANCE;
    public static final String URL = "http://api.example:6010/";
    public static final String H5URL = "http://web.example/";
    private Logger logger;
    private Retrofit mRetrofit;

    public Retrofit net() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(URL)
                    .addConverterFactory(new StringConverterFactory())
                    .client(getClient())
                    .build();
        }
        return mRetrofit;
    }

    private OkHttpClient getClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Every service created from this Retrofit shares this one interceptor, and with it one
        // stored cookie.
        okHttpClient.interceptors().add(new ApiHeaders());
        return okHttpClient;
    }
}
