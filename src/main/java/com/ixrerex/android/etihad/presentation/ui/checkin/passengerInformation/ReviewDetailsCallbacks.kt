package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.DocumentType

/**
 * Handlers for the review-details screen. Each update entry takes the new state of one card.
 */
data class ReviewDetailsCallbacks(
    val updatePassengerInfoViewState: (PassengerInfoViewState) -> Unit,
    val updateVisaInfoViewState: (VisaInfoViewState) -> Unit,
    val onPrimaryButtonClick: () -> Unit,
    val onFrequentFlyerNumberChange: (String) -> Unit,
    val updateFrequentFlyerViewState: (FrequentFlyerViewState) -> Unit,
    val updateUSScenarioViewState: (USScenarioViewState) -> Unit,
    val updateCurrentPassportInfoTab: (String?) -> Unit,
    val updateGreenCardViewState: (GreenCardInfoViewState) -> Unit,
    val updateDestinationAddressViewState: (DestinationAddressViewState) -> Unit,
    val updateCountryOfResidenceViewState: (CountryOfResidenceViewState) -> Unit,
    val updateContactInfoViewState: (ContactInfoState) -> Unit,
    val updateIsFirstTime: (Boolean) -> Unit,
    val onEndReviewProcess: () -> Unit,
    val onGetSelectedPassengers: () -> Unit,
    val onUpdateFrequentFlyerViewState: (FrequentFlyerViewState) -> Unit,
    val onValidStatusUpdate: (Int, Boolean) -> Unit,
    val contentsToSubmitState: () -> Unit,
    val triggerFfpValidation: () -> Unit,
    val triggerContactInfoValidation: () -> Unit,
    val onResetValidation: () -> Unit,
    val resetDocumentScannedStatus: (DocumentType) -> Unit
)
