/*
 * Wraps device registration calls: each suspend method first asks the preferences utility for the
 * installation id, then hands the network step to the registration manager.
 */
package com.ixrerex.android.etihad.domain.repository.devicemanagement

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.network.deviceregistration.DeviceRegistrationManager
import javax.inject.Inject

class DeviceRegistrationRepository @Inject constructor(
    private val deviceManager: DeviceRegistrationManager,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) {

    suspend fun registerDevice() {
        // Registration runs only when the lookup returns exactly false, so a true or null result
        // skips it.
        if (sharedPreferencesUtils.getBooleanOrNull("DEVICE_ID_REGISTERED", false) == false) {
            sharedPreferencesUtils.getInstallationId()
            deviceManager.registerDevice()

        }
    }

    /**
     * The ffpNumber argument is accepted here, but the manager call below takes no arguments.
     */
    suspend fun registerFfpNumber(ffpNumber: String?) {
        sharedPreferencesUtils.getInstallationId()
        deviceManager.registerFfpNumber()

    }

    suspend fun registerPushToken(pushToken: String) {
        sharedPreferencesUtils.getInstallationId()
        deviceManager.registerPushToken(pushToken)
    }

}
