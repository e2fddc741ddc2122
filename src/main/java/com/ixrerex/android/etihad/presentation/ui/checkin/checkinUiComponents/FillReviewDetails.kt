/*
 * Fills the check-in review-details form in a set order. It loads the screen labels into formState
 * and asks the callbacks for the selected passengers. It picks the emergency contact's country
 * code and phone prefix, then publishes them through emergencyCountryState. It reads the frequent
 * flyer card only when the traveller resource has succeeded, and hands it to the callbacks.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.model.resource.AirlineCode
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

/**
 * Every call rewrites formState and emergencyCountryState. A Loading traveller resource, or any
 * state other than Success, leaves the frequent flyer view state as it was.
 */
suspend fun fillReviewDetails(
    resourceKit: ResourceKit,
    callbacks: ReviewDetailsCallbacks,
    cardState: ReviewDetailsCardState,
    formState: MutableState<Map<String, String>>,
    countryListState: State<List<CountryListData>>,
    emergencyCountryState: MutableState<CountryListData?>
) {

    // Labels are looked up one by one; a missing label becomes an empty string
    formState.value = mapOf(
        "country" to (resourceKit.getLabel("country") ?: ""),
        "confirm" to (resourceKit.getLabel("confirm") ?: ""),
        "contactInformation" to (resourceKit.getLabel("contact_information") ?: ""),
        "fullName" to (resourceKit.getLabel("full_name") ?: ""),
        "emailAddress" to (resourceKit.getLabel("email_address") ?: ""),
        "mobileNumber" to (resourceKit.getLabel("mobile_number") ?: ""),
        "emergencyContactInformation" to (resourceKit.getLabel("emergency_contact_information") ?: ""),
        "sameContactForAllPassengers" to
            (resourceKit.getLabel("same_contact_for_all_passengers") ?: ""),
        "sameAsFor" to (resourceKit.getLabel("same_as_for") ?: ""),
        "name" to (resourceKit.getLabel("name") ?: ""),
        "confirm" to (resourceKit.getLabel("confirm") ?: ""),
        "dangerousGoods" to (resourceKit.getLabel("dangerous_goods") ?: ""),
        "search_country" to (resourceKit.getLabel("search_country") ?: ""),
        "invalid_full_name_error" to (resourceKit.getLabel("invalid_full_name_error")
            ?: ""),
        "invalid_email" to (resourceKit.getLabel("invalid_email") ?: ""),
        "enter_valid_phone" to (resourceKit.getLabel("enter_valid_phone") ?: ""),
        "invalid_name_error" to (resourceKit.getLabel("invalid_name_error") ?: ""),
        "optional_with_brackets" to (resourceKit.getLabel("optional_with_brackets")
            ?: "")
    )

    // Get all selected passengers
    callbacks.onGetSelectedPassengers()

    //Emergency Country state
    val updatedEmergencyCountryCode = when {
        // The code falls back in three steps: the contact's own code, then the code already chosen
        // in the submit state, then the first country of the list, and an empty string when that
        // list is empty. For example, with a contact code of "" and a chosen code of "AE", the
        // result is "AE".
        cardState.emergencyContact.countryCode.isNotEmpty() -> cardState.emergencyContact.countryCode
        cardState.contentsToSubmitState.value.emergencySelectedCountryCode.isNotEmpty() -> cardState.contentsToSubmitState.value.emergencySelectedCountryCode
        else -> countryListState.value.firstOrNull()?.countryCode ?:""
    }
    // The prefix falls back on its own in the same way. So with a contact code set but an empty
    // contact dialing code, the code comes from the contact while the prefix comes from the submit
    // state or the list.
    val updatedEmergencyPhonePrefix = when {
        cardState.emergencyContact.countryDialingCode.isNotEmpty() -> cardState.emergencyContact.countryDialingCode
        cardState.contentsToSubmitState.value.emergencySelectedCountryPhonePrefix.isNotEmpty() -> cardState.contentsToSubmitState.value.emergencySelectedCountryPhonePrefix
        else -> countryListState.value.firstOrNull()?.phonePrefix ?: ""
    }
    // The state is replaced with a new value built from just the chosen code and prefix.
    emergencyCountryState.value =
        CountryListData(countryCode = updatedEmergencyCountryCode, phonePrefix = updatedEmergencyPhonePrefix)

    // CheckIn Traveller API

    when (val traveller = cardState.travellerResource) {
        is Resource.Loading -> {

        }

        is Resource.Success -> {
            // Only the first traveller's first item is read. Null data or an empty list at either
            // level gives no card.
            val frequentFlyerCard =
                traveller.data?.firstOrNull()?.items?.firstOrNull()?.frequentFlyerCard
            // A missing card or field becomes an empty string, so the view state below is still
            // updated.
            val cardNumber = frequentFlyerCard?.cardNumber ?: ""
            val companyCode = frequentFlyerCard?.companyCode ?: ""
            callbacks.onUpdateFrequentFlyerViewState(
                FrequentFlyerViewState(
                    frequentFlyerCardNumber = cardNumber,
                    selectedAirlineCode = AirlineCode(companyCode, "")
                )
            )

        }

        else -> {}
    }

}
