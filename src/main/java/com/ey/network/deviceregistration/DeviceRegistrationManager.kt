/*
 * Registers the device, its FFP number and its push token with the backend through
 * DeviceApiService, each with a map payload marking the device type as Android. Any successful
 * response sets the same DEVICE_ID_REGISTERED preference to true, so the flag cannot tell which
 * registration succeeded. Failures are only logged.
 */
package com.ey.network.deviceregistration

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.network.apiservice.DeviceApiService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeviceRegistrationManager(
    private val deviceApiService: DeviceApiService,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) {
    /**
     * Suspends until the request completes on the IO dispatcher. Exceptions are caught and logged,
     * so the caller sees a normal return whether or not the device was registered.
     */
    suspend fun registerDevice() {
        // Prepare your payload with necessary data
        val payload = mapOf(
            "deviceType" to "Android"
        )

        try {
            withContext(Dispatchers.IO) {
                val response = deviceApiService.registerDevice(payload)
                if (response.isSuccessful) {
                    Timber.d("Device registered successfully")
                    sharedPreferencesUtils.putBoolean("DEVICE_ID_REGISTERED", true)
                } else {
                    // If errorBody() is null, the log shows null; string() reads the whole error
                    // body.
                    Timber.e("Failed to register device: ${response.errorBody()?.string()}")
                }
            }
        } catch (e: Exception) {
            Timber.e("Error registering device: ${e.localizedMessage}")
        }
    }

    /**
     * This is not a suspend function. It starts the request in a new scope with its own
     * SupervisorJob and returns before the request ends, so the flag may still be unset right
     * after the call.
     */
    fun registerFfpNumber() {
        // Prepare your payload with necessary data
        val payload = mapOf(
            "deviceType" to "Android"
        )

        try {
            val parentJob = SupervisorJob()
            val scope = CoroutineScope(Dispatchers.IO + parentJob)

            // Exceptions thrown by the request surface in this handler, not in the outer catch,
            // which only covers creating the scope and launching.
            scope.launch(CoroutineExceptionHandler { _, e ->
                Timber.e("Error registering FFP number: ${e.localizedMessage}")
            }) {
                val response = deviceApiService.registerFfpNumber(payload)
                if (response.isSuccessful) {
                    Timber.d("FFP number registered successfully")
                    sharedPreferencesUtils.putBoolean("DEVICE_ID_REGISTERED", true)
                } else {
                    Timber.e("Failed to register FFP number: ${response.errorBody()?.string()}")
                }
            }
        } catch (e: Exception) {
            Timber.e("Error registering FFP number: ${e.localizedMessage}")
        }
    }

    /**
     * The same token is sent under both pushToken and fcmToken, and a null token goes into the map
     * as null.
     */
    suspend fun registerPushToken(pushToken: String?) {
        // Prepare your payload with necessary data
        val payload = mapOf(
            "pushToken" to pushToken,
            "deviceType" to "Android",
            "fcmToken" to pushToken
        )

        try {
            withContext(Dispatchers.IO) {
                val response = deviceApiService.registerPushToken(payload)
                if (response.isSuccessful) {
                    Timber.d("Push token registered successfully")
                    sharedPreferencesUtils.putBoolean("DEVICE_ID_REGISTERED", true)
                    sharedPreferencesUtils.putBoolean("DEVICE_ID_REGISTERED", true)
                } else {
                    Timber.e("Failed to register push token: ${response.errorBody()?.string()}")
                }
            }
        } catch (e: Exception) {
            Timber.e("Error registering push token: ${e.localizedMessage}")
        }
    }
}
