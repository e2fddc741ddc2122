/*
 * Actions a PIN code flow emits: other ways in, success, and the two failure kinds for setup and
 * verification.
 */
package com.ixrerex.android.etihad.data.navigation

enum class PinCodeNavigation : NavigationDirection {
    ACTION_RESET_PIN,
    ACTION_ENTER_WITH_PASSWORD,
    ACTION_BIOMETRIC_ENTER,
    ACTION_SUCCESS,
    ACTION_SETUP_FAILURE,
    ACTION_VERIFICATION_FAILURE
}
