/*
 * Gathers everything the contact information step of check-in needs into one immutable value:
 * passenger data, country list, the traveller list resource, observed loading and contact-info
 * state, and the callback groups. Because it holds StateFlow and Compose State references rather
 * than plain values, readers see live updates without a new instance being built.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin

import androidx.compose.runtime.State
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.PreviousPassengerData
import com.ey.model.feature.checkin.TravellerSection
import com.ey.model.feature.checkin.response.CountryListData
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewScreenState
import com.ey.model.feature.checkin.FilledEmergencyContact
import kotlinx.coroutines.flow.StateFlow

/**
 * The function-typed fields carry events back to the owner. onGetSelectedPassengers may return
 * null, so callers must handle that case.
 */
data class ContactInformationState(
    val currentPassengerData: CurrentPassengerData,
    val previousPassengerData: List<PreviousPassengerData>,
    val isLoadingState: StateFlow<Boolean>,
    val countryListData: List<CountryListData>,
    val travellerList: Resource<List<TravellerSection<DOTCheckInPresentationModel>>>,
    val contactInfoStateObserver: State<ContactInfoState>,
    val emergencyDetailsFilledByLeadPassenger: FilledEmergencyContact,
    val contactInfoCallbackState: ContactInfoCallbackState,
    val showCheckboxSameContactDetailAllPassengers: Boolean,
    val emergencyContactCallbackState: EmergencyContactCallbackState,
    val onUpdateReviewScreenData: (ReviewScreenState) -> Unit,
    val onGetSelectedPassengers: () -> List<DOTCheckInPresentationModel>?,
    val onSubmit: () -> Unit
)
