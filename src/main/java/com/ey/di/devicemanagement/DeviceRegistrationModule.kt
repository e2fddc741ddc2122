package com.ey.di.devicemanagement

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Create a module for initializing Device Registration here.
 * */
@InstallIn(SingletonComponent::class)
@Module
class DeviceRegistrationModule {

}
