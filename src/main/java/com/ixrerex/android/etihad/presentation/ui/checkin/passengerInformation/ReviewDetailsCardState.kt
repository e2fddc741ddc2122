package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.feature.checkin.TravellerSection
import com.ey.model.feature.checkin.response.CountryListData
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import kotlinx.coroutines.flow.StateFlow

/**
 * What the review card of one passenger shows: the passenger, the state of every card that may be
 * reviewed, the sections still missing (missingDocuments), the contact form (contentsToSubmitState)
 * and which tabs and rows are offered. Built by PassengerInformationFragment on the review step.
 */
data class ReviewDetailsCardState(
    val passengerData: CurrentPassengerData,
    val passportInfoViewState: PassengerInfoViewState,
    val travelDocumentViewState: TravelDocumentViewState,
    val idCardInfoViewState: PassengerInfoViewState,
    val visaInfoViewState: VisaInfoViewState,
    val isLoadingState: StateFlow<Boolean>,
    val usScenarioViewState: USScenarioViewState,
    val reviewScreenState: State<ReviewScreenState?>,
    val missingDocuments: List<String>?,
    val greenCardInfoViewState: GreenCardInfoViewState,
    val destinationAddressViewState: DestinationAddressViewState,
    val countryOfResidenceViewState: CountryOfResidenceViewState,
    val countryList: LiveData<List<CountryListData>>,
    val frequentFlyerViewState: FrequentFlyerViewState,
    val travellerResource: Resource<List<TravellerSection<DOTCheckInPresentationModel>>>,
    val emergencyContact: FilledEmergencyContact,
    val contentsToSubmitState: State<ContactInfoState>,
    val emergencyDetailsFilledByLeadPassenger: FilledEmergencyContact,
    val showCheckboxSameContactDetailAllPassengers: Boolean,
    val showContactInfo: Boolean,
    val isFirstTime: Boolean,
    val isPassportTabVisible: Boolean,
    val isVisaTabVisible: Boolean,
)
