/*
 * Holds replaceable factories for the HTTP client and the Retrofit instance; callers may reassign
 * either lambda before building services.
 */
package com.melvitix.tools.utils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitUtils {

    /**
     * Each call builds a new client with default settings.
     */
    var client: () -> OkHttpClient = {
        OkHttpClient.Builder().build()
    }

    /**
     * Scalars comes before Gson because Retrofit asks converter factories in the order they were
     * added.
     */
    var retrofit: (String, OkHttpClient) -> Retrofit = { baseUrl, client ->
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}

/**
 * Builds a Retrofit on the given base URL with the current client and retrofit factories.
 */
fun createRetrofit(baseUrl: String): Retrofit = RetrofitUtils.retrofit(baseUrl, RetrofitUtils.client())
