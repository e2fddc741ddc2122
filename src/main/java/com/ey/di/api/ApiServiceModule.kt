package com.ey.di.api

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Use this space to initialize your API Service, make use of the respective network Client notation
 * */
@InstallIn(SingletonComponent::class)
@Module
class ApiServiceModule {

}
