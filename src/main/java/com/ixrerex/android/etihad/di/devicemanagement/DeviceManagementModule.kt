package com.ixrerex.android.etihad.di.devicemanagement

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.network.deviceregistration.DeviceRegistrationManager
import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the device registration repository. A class, not an object: the component builder is handed an instance.
 */
@Module
@InstallIn(SingletonComponent::class)
class DeviceManagementModule {
    @Provides
    @Singleton
    fun provideDeviceRegistrationRepository(deviceRegistrationManager: DeviceRegistrationManager, sharedPreferencesUtils: SharedPreferencesUtils): DeviceRegistrationRepository =
        DeviceRegistrationRepository(deviceRegistrationManager, sharedPreferencesUtils)
}
