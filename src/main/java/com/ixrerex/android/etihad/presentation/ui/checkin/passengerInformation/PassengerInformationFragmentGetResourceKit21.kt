package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

internal class PassengerInformationFragmentGetResourceKit21(
    private val fragment: PassengerInformationFragment
){
    operator fun invoke(
    ) {
        // Delegates to the fragment's back handling, as the toolbar icon does.
        fragment.onBackPressed()
    }
}
