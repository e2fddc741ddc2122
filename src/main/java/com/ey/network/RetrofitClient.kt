/*
 * Wraps a Retrofit instance built lazily from baseUrl, the given OkHttpClient and Moshi, and
 * buildRetrofit returns that same instance on every call.
 */
package com.ey.network

import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitClient(private val baseUrl: String, client: OkHttpClient, moshi: Moshi) {
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }

    /** The Retrofit of this client, built on first use and shared afterwards. */
    fun buildRetrofit(): Retrofit = retrofit
}
