package com.seltatra.paymentgateway.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetroClient {

    public static final String BASE_URL = "https://www.paygateway.example/WebServiceIpay/services/";

    public static Retrofit getClientApp(final String baseUrl) {

        final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        mBuilder.readTimeout(1, TimeUnit.MINUTES).connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES);

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(mBuilder.build())
                .build();

        return retrofit;
    }


    public static Retrofit getXMLHttpClient() {

        final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        mBuilder.readTimeout(3, TimeUnit.MINUTES).connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES);

        final Retrofit retro = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(mBuilder.build()).build();
        return retro;
    }

}
