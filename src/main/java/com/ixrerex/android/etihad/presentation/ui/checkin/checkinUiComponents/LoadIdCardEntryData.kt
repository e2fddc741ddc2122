/*
 * Switches the passenger form to identity-card entry and loads what that form needs. It first
 * reports the document type through both callbacks, then fills resultState with the form's labels
 * and the two country states from the resource kit. It ends by pushing one more view state, built
 * from the same passed-in state, that also empties both "at top" id lists.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal suspend fun loadIdCardEntryData(
    onDocumentTypeSelected: (String) -> Unit,
    onViewStateChanged: (PassengerInfoViewState) -> Unit,
    passengerInfoViewState: PassengerInfoViewState,
    resourceKit: ResourceKit,
    resultState: MutableState<Map<String, String>?>,
    countriesState: MutableState<List<Country>?>,
    countryListState: MutableState<List<Country>?>,
){

    // Each view-state update here copies the passed-in passengerInfoViewState, so the later update
    // does not build on this one.
    onDocumentTypeSelected("identityCard")
    onViewStateChanged(passengerInfoViewState.copy(documentType ="identityCard"))

    // Each key is both the label looked up and the key stored in resultState, so form code reads
    // labels by these same names.
    val labels = listOf(
        "search" to resourceKit.getLabel("search"),
        "search_country" to resourceKit.getLabel("search_country"),
        "country" to resourceKit.getLabel("country"),
        "document_expiry_date" to resourceKit.getLabel("document_expiry_date"),
        "date_of_birth" to resourceKit.getLabel("date_of_birth"),
        "document_number" to resourceKit.getLabel("document_number"),
        "document_issuing_authority" to resourceKit.getLabel("document_issuing_authority"),
        "cancel" to resourceKit.getLabel("cancel"),
        "tx_ok" to resourceKit.getLabel("tx_ok"),
        "invalid_doc_number_error" to resourceKit.getLabel("invalid_doc_number_error"),
        "select_country_error" to resourceKit.getLabel("select_country_error"),
        "invalid_date_of_birth_error" to resourceKit.getLabel("invalid_date_of_birth_error"),
        "select_gender_error" to resourceKit.getLabel("select_gender_error"),
        "invalid_document_expiry_date_error" to resourceKit.getLabel("invalid_document_expiry_date_error"),
        "select_document_issuing_country_error" to resourceKit.getLabel("select_document_issuing_country_error"),
        "select_gender" to resourceKit.getLabel("select_gender"),
        "male" to resourceKit.getLabel("male"),
        "female" to resourceKit.getLabel("female"),
        "unknown" to resourceKit.getLabel("unknown"),
        "unspecified" to resourceKit.getLabel("unspecified"),
    )

    // A label that resolves to null is stored as an empty string, so the form can read values
    // without null checks.
    resultState.value = labels
        .associate { (first, second) ->
            first to (second ?: "")
        }

    // Stored as returned, so countriesState can stay null.
    countriesState.value = resourceKit.getCountryNameCodeList()
    // A null result becomes an empty list, so unlike countriesState this state is never null after
    // the call. Each Country gets an empty third field.
    countryListState.value = resourceKit
        .getIso3CountryCodeToNameMap()
        ?.map { Country(it.code, it.name, "")}?.toList() ?: emptyList()

    // This copies the passed-in passengerInfoViewState and sets documentType to
    // "identityCard" again, so this update keeps the document type sent above.
    onViewStateChanged(passengerInfoViewState.copy(documentType = "identityCard", nationalityIdsAtTop = emptyList(), countryIdsAtTop = emptyList()))
}
