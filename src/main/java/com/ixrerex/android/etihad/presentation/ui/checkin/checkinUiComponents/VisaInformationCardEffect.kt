/*
 * Fills the visa information card's Compose state holders from the resource kit in a fixed
 * sequence: the label map, a reset of the view state's top-of-list country ids passed to the
 * callback, the country name list, a country list built from ISO3 codes, and the two document
 * entry options. Each MutableState is replaced with a new value rather than mutated. The
 * isScanRetry flag changes only the wording of the two entry options, not their types.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ConfirmationDataOption
import com.ixrerex.android.etihad.presentation.ScanConfirmationType
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

// Loads the localized labels, country lists and document entry options used by the visa information card.
suspend fun loadVisaInformationCardOptions(
    resourceKit: ResourceKit,
    onViewStateChanged: (VisaInfoViewState) -> Unit,
    viewState: VisaInfoViewState,
    isScanRetry: Boolean,
    labelsState: MutableState<Map<String, String>>,
    countriesState: MutableState<List<Country>>,
    countryCodesState: MutableState<List<Country>>,
    optionsState: MutableState<List<ConfirmationDataOption>>
) {
    // Card-side keys do not always equal the resource keys, e.g. "upload" reads "Upload" and
    // "pleaseSelect" reads "please_select". Any label the resource kit lacks becomes an empty
    // string, so every key is present and no value is null.
    val labels = listOf(
        "upload" to (resourceKit.getLabel("Upload") ?: ""),
        "visa_information" to (resourceKit.getLabel("visa_information") ?: ""),
        "only_alphabetic_error" to (resourceKit.getLabel("only_alphabetic_error") ?: ""),
        "provide_visa_information_later" to (resourceKit.getLabel("provide_visa_information_later") ?: ""),
        "upload_document" to (resourceKit.getLabel("upload_document") ?: ""),
        "search_country" to (resourceKit.getLabel("search_country") ?: ""),
        "document_type" to (resourceKit.getLabel("document_type") ?: ""),
        "document_number" to (resourceKit.getLabel("document_number") ?: ""),
        "applies_in" to (resourceKit.getLabel("applies_in") ?: ""),
        "document_issue_date" to (resourceKit.getLabel("document_issue_date") ?: ""),
        "document_expiry_date" to (resourceKit.getLabel("document_expiry_date") ?: ""),
        "issuing_country" to (resourceKit.getLabel("issuing_country") ?: ""),
        "cancel" to (resourceKit.getLabel("cancel") ?: ""),
        "tx_ok" to (resourceKit.getLabel("tx_ok") ?: ""),
        "select_doc_type_error" to (resourceKit.getLabel("select_doc_type_error") ?: ""),
        "invalid_doc_number_error" to (resourceKit.getLabel("invalid_doc_number_error") ?: ""),
        "select_applies_in_error" to (resourceKit.getLabel("select_applies_in_error") ?: ""),
        "invalid_document_issue_date_error" to (resourceKit.getLabel("invalid_document_issue_date_error") ?: ""),
        "invalid_document_expiry_date_error" to (resourceKit.getLabel("invalid_document_expiry_date_error") ?: ""),
        "select_issuing_country_error" to (resourceKit.getLabel("select_issuing_country_error") ?: ""),
        "pleaseSelect" to (resourceKit.getLabel("please_select") ?: ""),
        "howWouldLikeProvideYourDocumentDetails" to (resourceKit.getLabel("how_would_like_provide_your_document_details") ?: ""),
        "scan" to (resourceKit.getLabel("scan") ?: ""),
        "enterDetailsManually" to (resourceKit.getLabel("enter_details_manually") ?: ""),
        "yes" to (resourceKit.getLabel("yes") ?: ""),
        "edit_visa_details_manually" to (resourceKit.getLabel("edit_visa_details_manually") ?: ""),
        "your_visa_need_to_be_verified_at_airport" to (resourceKit.getLabel("your_visa_need_to_be_verified_at_airport") ?: ""),
        "edit" to (resourceKit.getLabel("edit") ?: ""),
        "name_on_document_doesnt_match_booking" to (resourceKit.getLabel("name_on_document_doesnt_match_booking") ?: ""),
        "expiry_date_too_far_in_future" to (resourceKit.getLabel("expiry_date_too_far_in_future") ?: ""),
        "expiry_date_in_past" to (resourceKit.getLabel("expiry_date_in_past") ?: ""),
        "issue_date_too_far_in_past" to (resourceKit.getLabel("issue_date_too_far_in_past") ?: ""),
        "issue_date_greater_than_departure_date" to (resourceKit.getLabel("issue_date_greater_than_departure_date") ?: "")
    )
    // toMap keeps the last value if a key repeats, and assigning a fresh map replaces the previous
    // labels as a whole.
    labelsState.value = labels.toMap()

    // Only the list property is reset; every other property keeps its current value.
    onViewStateChanged(
        viewState.copy(
            countryIdsAtTop = emptyList()
        )
    )
    // The list is stored exactly as the resource kit returns it, with no sorting or filtering
    // here.
    countriesState.value = resourceKit.getCountryNameCodeList()

    // Each element of this result exposes a code and a name, which are read below to build the
    // country entries.
    val isoMap = resourceKit.getIso3CountryCodeToNameMap()
    // Each element becomes Country(code, name, "") with the third field left empty; a null result
    // yields an empty list rather than leaving the previous countries in place.
    countryCodesState.value = isoMap?.map { Country(it.code, it.name, "") } ?: emptyList()

    // Scan always comes first and manual entry second. With isScanRetry true the labels come from
    // "try_scanning_again" and "enter_manually", otherwise from "scan" and
    // "enter_details_manually"; in both cases the types stay TYPE_SCAN and TYPE_MANUAL, and a
    // missing label becomes an empty string.
    optionsState.value = listOf(
        ConfirmationDataOption(
            resourceKit.getLabel(if (isScanRetry) "try_scanning_again" else "scan") ?: "",
            ScanConfirmationType.TYPE_SCAN
        ),
        ConfirmationDataOption(
            resourceKit.getLabel(if (isScanRetry) "enter_manually" else "enter_details_manually") ?: "",
            ScanConfirmationType.TYPE_MANUAL
        )
    )
}
