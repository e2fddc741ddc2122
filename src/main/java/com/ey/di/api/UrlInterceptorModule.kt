package com.ey.di.api

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Create a module for initializing Url related setup and interceptors here
 * */
@InstallIn(SingletonComponent::class)
@Module
class UrlInterceptorModule {

}
