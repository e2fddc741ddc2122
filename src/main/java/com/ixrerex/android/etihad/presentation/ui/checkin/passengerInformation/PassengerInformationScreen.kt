/*
 * Collects twelve check-in view model flows as Compose state and passes their current values to
 * the fragment's NavigationRequest. Because the values are read during composition, an emission on
 * any of these flows recomposes this screen and repeats the request with fresh data. Each
 * composition also marks the view model busy and handles any pending custom back press before
 * building the request.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

internal class PassengerInformationScreen(
    private val fragment: PassengerInformationFragment
){
    @Composable
    operator fun invoke(
    ) {
        val passengerInfoState = fragment.checkInViewModel.passengerInfoFlow.collectAsState()
        val identityCardState = fragment.checkInViewModel.identityCardFlow.collectAsState()
        val visaInfoState = fragment.checkInViewModel.visaInfoFlow.collectAsState()
        val frequentFlyerState = fragment.checkInViewModel.frequentFlyerFlow.collectAsState()
        val usScenarioState = fragment.checkInViewModel.usScenarioFlow.collectAsState()
        val greenCardState = fragment.checkInViewModel.greenCardFlow.collectAsState()
        val destinationState = fragment.checkInViewModel.destinationAddressFlow.collectAsState()
        val countryResidenceState = fragment.checkInViewModel.countryOfResidenceFlow.collectAsState()
        val contactInformationState = fragment.checkInViewModel.contactInfoFlow.collectAsState()
        val currentPassengerState = fragment.checkInViewModel.currentPassengerFlow.collectAsState()
        val passengerList = fragment.checkInViewModel.previousPassengerFlow.collectAsState()
        val currentStep = fragment.checkInViewModel.currentStepFlow.collectAsState()

        // This sits in the composable body rather than in an effect, so the busy flag is set to
        // true on every recomposition.
        fragment.checkInViewModel.isBusyState.value = true
        // The back press runs before the flag is cleared, so each setting of the flag causes one
        // back press.
        if (fragment._customBackPressState) {
            fragment.onBackPressed()
            fragment._customBackPressState = false
        }
        // The value read from previousPassengerFlow is passed as previousPassengerData.
        fragment.NavigationRequest(
            liveComponent               = currentStep . value ,
            currentPassengerData        = currentPassengerState . value ,
            previousPassengerData       = passengerList . value ,
            passportInfoViewState       = passengerInfoState . value ,
            idCardInfoViewState         = identityCardState . value ,
            frequentFlyerViewState      = frequentFlyerState . value ,
            usScenarioViewState         = usScenarioState . value ,
            visaInfoViewState           = visaInfoState . value ,
            greenCardInfoViewState      = greenCardState . value ,
            contactInfoState            = contactInformationState . value ,
            destinationAddressViewState = destinationState . value ,
            countryOfResidenceViewState = countryResidenceState . value ,
        )
    }
}
