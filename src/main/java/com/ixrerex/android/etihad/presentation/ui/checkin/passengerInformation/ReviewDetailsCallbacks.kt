package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

/**
 * Handlers for the review-details screen. Each update entry takes a function from the current
 * state to the new one. This lets callers change single fields without rebuilding the whole state.
 */
data class ReviewDetailsCallbacks(
    val updatePassengerInfoViewState: (PassengerInfoViewState.() -> PassengerInfoViewState) -> Unit,
    val updateVisaInfoViewState: (VisaInfoViewState.() -> VisaInfoViewState) -> Unit,
    val onPrimaryButtonClick: () -> Unit,
    val onFrequentFlyerNumberChange: (String) -> Unit,
    val updateFrequentFlyerViewState: (FrequentFlyerProgramViewState.() -> FrequentFlyerProgramViewState) -> Unit,
    val updateUSScenarioViewState: (USScenarioViewState.() -> USScenarioViewState) -> Unit,
    val updateCurrentPassportInfoTab: (PassengerInfoTabPosition) -> Unit,
    val updateGreenCardViewState: (GreenCardViewState.() -> GreenCardViewState) -> Unit,
    val updateDestinationAddressViewState: (StateModel.() -> StateModel) -> Unit,
    val updateCountryOfResidenceViewState: (StateModel.() -> StateModel) -> Unit,
    val updateContactInfoViewState: (ContactInfoViewState.() -> ContactInfoViewState) -> Unit,
    val updateIsFirstTime: (Boolean) -> Unit,
    val onEndReviewProcess: () -> Unit,
    val onGetSelectedPassengers: () -> Unit,
    val onUpdateFrequentFlyerViewState: (List<Passengers>) -> Unit,
    val onValidStatusUpdate: (String, Boolean) -> Unit,
    val contentsToSubmitState: () -> Unit,
    val triggerFfpValidation: () -> Unit,
    val triggerContactInfoValidation: () -> Unit,
    val onResetValidation: () -> Unit,
    val resetDocumentScannedStatus: (List<Passengers>) -> Unit
)
