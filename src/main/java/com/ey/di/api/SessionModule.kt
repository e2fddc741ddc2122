package com.ey.di.api

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Create your Session Interceptors, User Info Classes etc related to session or token here.
 * */
@Module
@InstallIn(SingletonComponent::class)
class SessionModule {

}
