package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.PreviousPassengerData

/**
 * The review step of passenger information: either one passenger picked for review
 * (selectedPassenger) or the passengers already filled in to pick from (previousPassengerList).
 * The view model keeps the passenger and step it left (currentPassenger, currentStep) to go back
 * to them when the review ends; missingDocuments are the sections still to fill for the reviewed
 * passenger.
 */
data class ReviewScreenState(
    val selectedPassenger: CurrentPassengerData?,
    val previousPassengerList: List<PreviousPassengerData>?,
) {
    var currentPassenger: CurrentPassengerData? = null
    var currentStep: String? = null
    var missingDocuments: List<String>? = null

    /** The passenger the review card shows. */
    val currentPassengerInfo: CurrentPassengerData?
        get() = selectedPassenger

    /** Whether the review may go on: the details are cleared or what is missing may be skipped. */
    var canProceed: Boolean = true
    /** Set when the reviewed details are confirmed. */
    var confirmationData: CurrentPassengerData? = null

    /** The review is over once its details are confirmed. */
    val isCompleted: Boolean
        get() = confirmationData != null
}
