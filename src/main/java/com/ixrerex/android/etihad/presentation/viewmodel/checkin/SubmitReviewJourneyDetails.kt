package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.feature.checkin.FrequentFlyerRequest
import com.ey.model.feature.checkin.RegulatoryDetailsRequest
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState

/**
 * Submits the review changes: the frequent flyer details when a card number is entered,
 * the contact information, and the regulatory details when [regulatoryRequest] is non-null.
 */
internal suspend fun CheckInViewModel.submitReviewJourneyDetails(
    uiState: FrequentFlyerViewState,
    recordLocator: String,
    journeyId: String,
    frequentFlyerRequest: FrequentFlyerRequest,
    regulatoryRequest: RegulatoryDetailsRequest?,
) {
    // The reviewed traveller and contact, read before the answers come in (the regulatory answer ends the review,
    // which selects the traveller it left and fills the forms with theirs).
    val travellerId = selectedTravellerId
    val contactInfo = buildContactInformation()
    /**
     * Only submit frequent flyer data if the card number is not blank
     */
    if (uiState.frequentFlyerCardNumber.isNotBlank()) {
        // Runs first, so any frequent flyer change reaches the journey before contact and
        // regulatory data are sent.
        submitFrequentFlyerForReview(
            travelerId = selectedTravellerId,
            journeyId = journeyId,
            request = frequentFlyerRequest,
        )
    }

    // Contact information is sent on every call, even when no card number was entered.
    submitContactInfoForReview(journeyId, contactInfo)

    if (regulatoryRequest != null) {
        // With no regulatory request this step is skipped entirely.
        submitJourneyDetailsApiCall(journeyId, travellerId, regulatoryRequest)
    }
}
