package com.ey.di.api

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Create your Http Related Config classes in this module, Cookie Jar, Http Client etc.
 * */
@Module
@InstallIn(SingletonComponent::class)
class HttpClientModule {

}
