/*
 * Builds the network stack as a chain of app-wide singletons: one OkHttpClient with fixed timeouts
 * feeds one Retrofit, which in turn creates the ApiService implementation.
 */
package com.elnoren.di.module;

import com.elnoren.api.ApiService;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The back end's client. The base URL is the setting "elnoren.api.base" (a system property).
 */
@Module
public class ApiServiceModule {
    public static final String BASE_URL_PROPERTY = "elnoren.api.base";
    /**
     * Used when the system property is absent. Retrofit requires a base URL that ends in "/".
     */
    private static final String BASE_URL = "http://www.app-site.example/api/";

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // A connect that takes over 10 seconds, or a gap of over 20 seconds between reads, fails
        // the call with an exception.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        // Retrofit builds a proxy that implements every method of the interface as an HTTP call.
        return retrofit.create(ApiService.class);
    }
}
