package com.ixrerex.android.etihad.presentation.ui.checkin

import androidx.compose.runtime.State
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.FilledEmergencyContact
import kotlinx.coroutines.flow.StateFlow

/**
 * Bundles the contact-information screen's data with its callbacks. isLoadingState and
 * contactInfoStateObserver are observable holders, so readers see later updates.
 * onGetSelectedPassengers may return null, so callers must handle that.
 */
data class ContactInformationState(
    val currentPassengerData: CurrentPassengerData,
    val previousPassengerData: List<CurrentPassengerData>,
    val isLoadingState: StateFlow<Boolean>,
    val countryListData: List<CountryListItemData>,
    val travellerList: Resource<TravellerListData>,
    val contactInfoStateObserver: State<ContactInformationScreenDataModel>,
    val emergencyDetailsFilledByLeadPassenger: FilledEmergencyContact,
    val contactInfoCallbackState: ContactInfoCallbackState,
    val showCheckboxSameContactDetailAllPassengers: Boolean,
    val emergencyContactCallbackState: EmergencyContactCallbackState,
    val onUpdateReviewScreenData: (FilledItineraryForSubmitData) -> Unit,
    val onGetSelectedPassengers: () -> List<CurrentPassengerData>?,
    val onSubmit: () -> Unit
)
