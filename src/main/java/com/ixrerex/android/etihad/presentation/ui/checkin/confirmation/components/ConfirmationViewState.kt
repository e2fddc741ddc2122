/*
 * Holds the immutable state that the check-in confirmation screen renders. It carries localized
 * texts keyed by string, the check-in and ancillary results wrapped in Resource, loading,
 * eligibility and retry flags, the optional payment response and an image URL.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.model.feature.payment.CheckInPaymentResponse

data class ConfirmationViewState(
    val texts: Map<String, String>,
    val validateCheckInResponse: Resource<ProcessCheckInResponse>?,
    val isLoading: Boolean,
    val isBoardingPassEligible: Boolean,
    val showPaymentRetry: Boolean,
    val checkInPaymentResponse: CheckInPaymentResponse?,
    val isAnyTravelerStandBy: Boolean,
    val imageUrl: String,
    val ancillaryCatalogueState: Resource<AncillaryResponse>,
    // Whether the payment failure dialog is open when the screen first shows.
    val contentState: Boolean = false
)
