/*
 * Reads the device registration flag and the stored push token from shared preferences and picks
 * which call to make on the device registration repository.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

class CheckDeviceIdRegisteredJob(
    private val viewModel: HomeViewModel,
) {
    // Registers the device (or only its push token when an FCM token is stored) while it is not yet registered.
    suspend fun run() {
        // Only a stored value equal to false triggers registration; a null result from
        // getBooleanOrNull compares unequal to false and skips it.
        val shouldRegisterDeviceId = viewModel.sharedPreferencesUtils
            .getBooleanOrNull("DEVICE_ID_REGISTERED", false) == false

        viewModel.deviceRegistrationRepository.let { repo ->
            if (shouldRegisterDeviceId) {
                val fcmToken = viewModel.sharedPreferencesUtils.getString("EY_FCM_TOKEN", null)
                // An empty token is treated like a missing one, falling back to registerDevice.
                if (!fcmToken.isNullOrEmpty()) {
                    repo.registerPushToken(fcmToken)
                } else {
                    repo.registerDevice()
                }
            } else if (viewModel.sharedPreferencesUtils
                    .getBooleanOrNull("DEVICE_ID_REGISTERED", false) == false
            ) {
                val fcmToken = viewModel.sharedPreferencesUtils.getString("EY_FCM_TOKEN", null)
                if (!fcmToken.isNullOrEmpty()) {
                    repo.registerPushToken(fcmToken)
                }
            }
        }
    }
}
