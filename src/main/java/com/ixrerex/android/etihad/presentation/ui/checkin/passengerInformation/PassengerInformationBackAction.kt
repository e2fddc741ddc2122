/*
 * Callable wrapper that hands a back action to the fragment's onBackPressed.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

internal class PassengerInformationBackAction(
    private val fragment: PassengerInformationFragment
){
    operator fun invoke(
    ) {
        fragment.onBackPressed()
    }
}
