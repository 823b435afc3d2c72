/*
 * Builds Retrofit instances on top of OkHttp for two kinds of calls. One kind sends JSON bodies to
 * a base URL the caller passes in; the other sends XML bodies to the fixed BASE_URL constant. Each
 * call builds a fresh OkHttp client and Retrofit instance, and nothing is cached or shared between
 * calls.
 */
package com.seltatra.paymentgateway.client;

import com.seltatra.paymentgateway.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetroClient {

    public static final String BASE_URL = "https://api.wallet.example/WebServiceIpay/services/";

    /**
     * Uses one-minute read, connect and write timeouts with Gson conversion. Retrofit rejects a
     * baseUrl whose path does not end in "/", so callers must pass one that does.
     */
    public static Retrofit getClientApp(String baseUrl) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES);

        // Only in debug builds does this log full request and response bodies along with their
        // headers.
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
        }

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build()).build();
    }

    /**
     * Uses three-minute timeouts with SimpleXml conversion, and adds no logging interceptor even
     * in debug builds.
     */
    public static Retrofit getXMLHttpClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES);

        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(httpClient.build()).build();
    }
}
