package com.ey.di.api

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Network module of the singleton component. The Retrofit clients, OkHttp clients and
 * interceptors are built by the generated component itself, so it declares no provider methods.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule
