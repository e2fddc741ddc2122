/*
 * Submits a traveller's regulatory journey details and collects the result. It first removes SSRs
 * when they are set for the selected traveller and the step is passport or personalDetails.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.feature.checkin.RegulatoryDetailsRequest
import kotlinx.coroutines.delay

suspend fun CheckInViewModel.submitJourneyDetailsApiCall(
    bookingReference: String,
    travellerId: String,
    payload: RegulatoryDetailsRequest
) {
    delay(100)
    // The flag is looked up by selectedTravellerId, not by the travellerId argument.
    if (viewStateFlow.value.areSsrFlagsSet[selectedTravellerId] == true && (currentStepState.value in listOf(
            "passport",
            "personalDetails"
        ))
    ) {
        deleteSSR(viewStateFlow.value)
    }

    manageJourneyRepository.submitRegulatoryDetails(
        bookingReference, travellerId, payload
    )?.collect(SubmitJourneyDetailsCollector(this, travellerId))
}
