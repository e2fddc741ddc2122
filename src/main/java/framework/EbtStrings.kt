/*
 * String resource ids for the status steps, each under two names: the register constants and the
 * later ones point to the same seven resources, with toastText sharing registerRestartMessage's
 * id.
 */
package framework

import com.ixrerex.android.etihad.R

/** Status texts of the register and deregister screens. */
object EbtStrings {
    const val registerDeviceFound = R.string.bridavia_device_found
    const val registerConnecting = R.string.bridavia_connecting
    const val registerUpdating = R.string.bridavia_updating
    const val registerVerifying = R.string.bridavia_verifying
    const val registerSuccess = R.string.bridavia_success
    const val registerError = R.string.bridavia_error
    const val registerRestartMessage = R.string.bridavia_restart_message
    /**
     * Aliases of the register constants above; changing one id without its twin makes the two
     * names show different texts.
     */
    const val deviceFoundText = R.string.bridavia_device_found
    const val connectingText = R.string.bridavia_connecting
    const val updatingText = R.string.bridavia_updating
    const val verifyingText = R.string.bridavia_verifying
    const val successText = R.string.bridavia_success
    const val errorText = R.string.bridavia_error
    const val toastText = R.string.bridavia_restart_message
}
