/*
 * Koin wiring for the HTTP stack. One Moshi instance, with custom adapters, backs a single
 * converter factory. A base OkHttpClient sets 60-second timeouts and allows only HTTP/1.1. Two
 * named clients are cloned from it, and each one backs its own named Retrofit instance with the
 * same base URL. Consumers pick an instance by qualifier. Each single is built on first resolution
 * and then reused.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.data.network.EtihadCallAdapterFactory
import com.ixrerex.android.etihad.data.network.moshiadapters.AirType
import com.ixrerex.android.etihad.data.network.moshiadapters.IntentType
import com.ixrerex.android.etihad.data.network.moshiadapters.LegType
import com.ixrerex.android.etihad.data.network.moshiadapters.LocalDateAdapter
import com.ixrerex.android.etihad.data.network.moshiadapters.LocalDateTimeAdapter
import com.ixrerex.android.etihad.data.network.moshiadapters.OffsetDateTimeAdapter
import com.ixrerex.android.etihad.data.network.moshiadapters.PassengerType
import com.ixrerex.android.etihad.data.network.moshiadapters.PlusgradeResponseType
import com.ixrerex.android.etihad.network.ExtraHeadersInterceptor
import com.ixrerex.android.etihad.network.LoggingInterceptor
import com.ixrerex.android.etihad.network.TokenAuthenticator
import com.ixrerex.android.etihad.network.TokenFailureInterceptor
import com.ixrerex.android.etihad.network.TokenInterceptor
import com.ixrerex.android.etihad.network.UserAgentInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.experimental.builder.single
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

private const val DEFAULT_CLIENT = "okhttp-default"

private const val NO_AUTH_CLIENT = "okhttp-no-auth"

private const val RETROFIT_NO_AUTH = "retrofit-no-auth"

private const val AUTH_CLIENT = "okhttp-auth"

private const val RETROFIT_DEFAULT = "retrofit-default"

val networkModule = module {
    // Constructor-injected singletons, built by reflection from the scope
    single<TokenAuthenticator>()
    single<TokenInterceptor>()
    single<TokenFailureInterceptor>()
    single<UserAgentInterceptor>()
    single<ExtraHeadersInterceptor>()
    // Level NONE means this interceptor sits in both clients but logs nothing until the level is
    // raised.
    single {
        HttpLoggingInterceptor(LoggingInterceptor()).apply {
            this.level = HttpLoggingInterceptor.Level.NONE
        }
    }

    // Moshi tries adapters in the order they are added, so an earlier adapter that claims a type
    // hides any later one for that type.
    single {
        val builder = Moshi.Builder().apply {
            add(KotlinJsonAdapterFactory())
            add(OffsetDateTimeAdapter())
            add(AirType())
            add(LegType())
            add(PassengerType())
            add(IntentType())
            add(PlusgradeResponseType())
            add(LocalDateTimeAdapter())
            add(LocalDateAdapter())
        }
        builder.build()
    }

    // Both Retrofit instances resolve this one factory, so they serialize with identical adapters.
    single { MoshiConverterFactory.create(get()) }
    // This client is only a template; no Retrofit uses it directly, and each variant copies its
    // timeouts and protocol list.
    single(named(DEFAULT_CLIENT)) {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }
    single(named(NO_AUTH_CLIENT)) {
        val okHttpClient: OkHttpClient = get(named(DEFAULT_CLIENT))
        // newBuilder keeps the base client's connection pool and dispatcher, so both variants
        // share them. Application interceptors run in the order added here.
        okHttpClient.newBuilder()
            .addInterceptor(get<UserAgentInterceptor>())
            .addInterceptor(get<TokenFailureInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }
    // This instance differs from RETROFIT_DEFAULT only in the client it uses, which has no
    // authenticator or token interceptor.
    single(named(RETROFIT_NO_AUTH)) {
        Retrofit.Builder()
            .baseUrl("https://mobile-api.example")
            .client(get(named(NO_AUTH_CLIENT)))
            .addConverterFactory(get<MoshiConverterFactory>())
            .addCallAdapterFactory(EtihadCallAdapterFactory())
            .build()
    }
    single(named(AUTH_CLIENT)) {
        val okHttpClient: OkHttpClient = get(named(DEFAULT_CLIENT))
        // OkHttp calls the authenticator on 401 responses. ExtraHeadersInterceptor runs after the
        // logger, so the headers it adds never appear in the logged request.
        okHttpClient.newBuilder()
            .authenticator(get<TokenAuthenticator>())
            .addInterceptor(get<TokenInterceptor>())
            .addInterceptor(get<UserAgentInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<ExtraHeadersInterceptor>())
            .build()
    }
    // This instance uses the token-aware AUTH_CLIENT.
    single(named(RETROFIT_DEFAULT)) {
        Retrofit.Builder()
            .baseUrl("https://mobile-api.example")
            .client(get(named(AUTH_CLIENT)))
            .addConverterFactory(get<MoshiConverterFactory>())
            .addCallAdapterFactory(EtihadCallAdapterFactory())
            .build()
    }
}
