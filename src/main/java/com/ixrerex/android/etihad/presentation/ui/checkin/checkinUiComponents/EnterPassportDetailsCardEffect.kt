/*
 * Prepares the passport-details check-in form. load() sets the document type to passport, resolves
 * display labels into a keyed map, and fills country and nationality lists, the preselected
 * display names, an ISO2-to-ISO3 map and two scan-or-manual options. Results go into the
 * MutableState holders and callbacks passed in, so the caller owns all state. Each holder is
 * replaced whole by a single assignment rather than mutated in place.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ConfirmationDataOption
import com.ixrerex.android.etihad.presentation.ScanConfirmationType
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

/**
 * The constructor holds a snapshot of passengerInfo, so every copy() made in load() starts from
 * that same value, not from any update the callbacks apply.
 */
class EnterPassportDetailsCardEffect(
    private val onDocumentTypeSelected: (String) -> Unit,
    private val onPassengerInfoChanged: (PassengerInfoViewState) -> Unit,
    private val passengerInfo: PassengerInfoViewState,
    private val resourceKit: ResourceKit,
    private val issuingCountryName: MutableState<String>,
    private val nationalityName: MutableState<String>,
    private val showRetry: Boolean,
    private val detailsState: MutableState<Map<String, String>>,
    private val countryList: MutableState<List<Country>>,
    private val nationalityList: MutableState<List<Country>>,
    private val iso3Map: MutableState<Map<String, String?>>,
    private val confirmationOptions: MutableState<List<ConfirmationDataOption>>
) {

    /**
     * Steps run in order because the name lookups near the end read countryList and
     * nationalityList, which this method assigns first.
     */
    suspend fun load() {
        // Select 'passport' by default
        onDocumentTypeSelected("passport")
        // This update is later replaced by a second copy of the same snapshot that also clears
        // both filtered lists.
        onPassengerInfoChanged(
            passengerInfo.copy(
                documentType = "passport"
            )
        )
        // Look up the form's labels
        val details = mutableListOf<Pair<String, String>>()
        // A missing label becomes an empty string, so every key is always present. Some map keys
        // differ from their resource keys ("pleaseSelect" reads "please_select"), so consumers
        // must use the map key.
        details.add("nationality" to (resourceKit.getLabel("nationality") ?: ""))
        details.add("passport_number" to (resourceKit.getLabel("passport_number") ?: ""))
        details.add("issuing_country" to (resourceKit.getLabel("issuing_country") ?: ""))
        details.add("expiry_date" to (resourceKit.getLabel("expiry_date") ?: ""))
        details.add("country" to (resourceKit.getLabel("country") ?: ""))
        details.add("date_of_birth" to (resourceKit.getLabel("date_of_birth") ?: ""))
        details.add("gender" to (resourceKit.getLabel("gender") ?: ""))
        details.add("cancel" to (resourceKit.getLabel("cancel") ?: ""))
        details.add("tx_ok" to (resourceKit.getLabel("tx_ok") ?: ""))
        details.add("select_nationality_error" to (resourceKit.getLabel("select_nationality_error") ?: ""))
        details.add("invalid_passport_number_error" to (resourceKit.getLabel("invalid_passport_number_error") ?: ""))
        details.add("invalid_expiry_date_error" to (resourceKit.getLabel("invalid_expiry_date_error") ?: ""))
        details.add("invalid_date_of_birth_error" to (resourceKit.getLabel("invalid_date_of_birth_error") ?: ""))
        details.add("select_gender_error" to (resourceKit.getLabel("select_gender_error") ?: ""))
        details.add("select_issuing_country_error" to (resourceKit.getLabel("select_issuing_country_error") ?: ""))
        details.add("select_gender" to (resourceKit.getLabel("select_gender") ?: ""))
        details.add("male" to (resourceKit.getLabel("male") ?: ""))
        details.add("female" to (resourceKit.getLabel("female") ?: ""))
        details.add("prefer_not_to_say" to (resourceKit.getLabel("prefer_not_to_say") ?: ""))
        details.add("unspecified" to (resourceKit.getLabel("unspecified") ?: ""))
        details.add("pleaseSelect" to (resourceKit.getLabel("please_select") ?: ""))
        details.add("howWouldLikeProvideYourDocumentDetails" to (resourceKit.getLabel("how_would_like_provide_your_document_details") ?: ""))
        details.add("scan" to (resourceKit.getLabel("scan") ?: ""))
        details.add("enterDetailsManually" to (resourceKit.getLabel("enter_details_manually") ?: ""))
        details.add("yes" to (resourceKit.getLabel("yes") ?: ""))
        details.add("editPassportDetailsManually" to (resourceKit.getLabel("edit_passport_details_manually") ?: ""))
        details.add("yourPassportNeedToBeVerifiedAtAirport" to (resourceKit.getLabel("your_passport_need_to_be_verified_at_airport") ?: ""))
        details.add("name_on_document_doesnt_match_booking" to (resourceKit.getLabel("name_on_document_doesnt_match_booking") ?: ""))
        details.add("enter_manually" to (resourceKit.getLabel("enter_manually") ?: ""))
        details.add("expiry_date_too_far_in_future" to (resourceKit.getLabel("expiry_date_too_far_in_future") ?: ""))
        details.add("expiry_date_in_past" to (resourceKit.getLabel("expiry_date_in_past") ?: ""))
        details.add("dob_does_not_match_passenger_type" to (resourceKit.getLabel("dob_does_not_match_passenger_type") ?: ""))
        // Converting to a map keeps the last value for a repeated key. The whole label map is
        // published in one assignment.
        detailsState.value = details.toMap()

        // Load reference data for countries and nationalities
        countryList.value = resourceKit.getCountryNameCodeList()
        // Get nationality list from ResourceKit
        val nationalities = resourceKit.resourceProvider.getNationalityMappings(resourceKit)
        // When no nationality mappings are returned, the list is empty rather than null.
        nationalityList.value = if (nationalities != null) {
            nationalities.map {
                // Each mapping becomes a Country whose code is the country code, whose name is the
                // nationality text and whose third field is blank.
                Country(it.countryCode, it.nationality, "")
            }
        } else {
            listOf()
        }

        // Reset the filtered lists
        onPassengerInfoChanged(
            passengerInfo.copy(
                documentType = "passport",
                filteredCountries = emptyList(),
                filteredNationalities = emptyList()
            )
        )
        // This uses the list assigned just above. When no country code matches, the name becomes
        // an empty string rather than null.
        val countryName = countryList.value.firstOrNull { it.code == passengerInfo.issuingCountryCode }?.name ?: ""
        issuingCountryName.value = countryName
        //preloaded nationality name
        val nationalityNames = nationalityList.value.firstOrNull { it.code == passengerInfo.nationalityCode }?.name ?: ""
        // This matches nationalityCode against the nationality list in the same way, with an empty
        // string when nothing matches.
        nationalityName.value = nationalityNames
        // Get iso3 map
        iso3Map.value = resourceKit.referenceDataProvider.getReferenceData("country-iso2-country-iso3") ?: emptyMap()
        // Prepare confirmation options
        confirmationOptions.value = listOf(
            ConfirmationDataOption(
                text = if (showRetry) {
                    // showRetry chooses both labels together. When true the options read
                    // "try_scanning_again" and "enter_manually". When false they read "scan" and
                    // "enter_details_manually".
                    resourceKit.getLabel("try_scanning_again") ?: ""
                } else {
                    resourceKit.getLabel("scan") ?: ""
                },
                code = ScanConfirmationType.TYPE_SCAN
            ),
            ConfirmationDataOption(
                text = if (!showRetry) {
                    // The negated check keeps this pairing consistent with the first option: no
                    // retry pairs "scan" with "enter_details_manually".
                    resourceKit.getLabel("enter_details_manually") ?: ""
                } else {
                    resourceKit.getLabel("enter_manually") ?: ""
                },
                code = ScanConfirmationType.TYPE_MANUAL
            )
        )
    }
}
