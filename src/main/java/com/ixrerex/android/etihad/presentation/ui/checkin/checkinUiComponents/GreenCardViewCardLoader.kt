/*
 * Fills Compose state holders with localized labels and two country lists for a green card form,
 * and reports an updated view state through the callback. In load, all label lookups finish before
 * mapState is set once. Then a copy of viewState with countryIdsAtTop cleared goes to
 * onStateChanged, and after that both country lists are assigned.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.resource.Country
import androidx.compose.runtime.MutableState
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState

internal class GreenCardViewCardLoader(
    private val resourceKit: ResourceKit,
    private val onStateChanged: (GreenCardInfoViewState) -> Unit,
    private val viewState: GreenCardInfoViewState,
    private val mapState: MutableState<Map<String, String>?>,
    private val listState: MutableState<List<Country>>,
    private val otherListState: MutableState<List<Country>>
) {

    suspend fun load() {
        // The provider runs right away, so the lookups suspend one after another in the listed
        // order, and each key matches the key it looks up.
        suspend fun pair(key: String, valueProvider: suspend () -> String) = key to valueProvider()

        // All 19 keys are always present, because a missing label becomes "" inside label.
        mapState.value = mapOf(
            pair("green_card") { label("green_card") },
            pair("search_country") { label("search_country") },
            pair("invalid_doc_number_error") { label("invalid_doc_number_error") },
            pair("document_type") { label("document_type") },
            pair("document_number") { label("document_number") },
            pair("applies_in") { label("applies_in") },
            pair("state") { label("state") },
            pair("issue_date") { label("issue_date") },
            pair("expiry_date") { label("expiry_date") },
            pair("issuing_country") { label("issuing_country") },
            pair("country_of_residence_caps_r") { label("country_of_residence_caps_r") },
            pair("only_alphabetic_error") { label("only_alphabetic_error") },
            pair("select_doc_type_error") { label("select_doc_type_error") },
            pair("cancel") { label("cancel") },
            pair("tx_ok") { label("tx_ok") },
            pair("select_applies_in_error") { label("select_applies_in_error") },
            pair("invalid_document_issue_date_error") { label("invalid_document_issue_date_error") },
            pair("invalid_document_expiry_date_error") { label("invalid_document_expiry_date_error") },
            pair("select_issuing_country_error") { label("select_issuing_country_error") }
        )

        // Only the callback gets the cleared copy; the viewState held by this class is left as it
        // was.
        viewState.copy(countryIdsAtTop = emptyList()).also(onStateChanged)

        // A null result becomes an empty list, so listState never holds null.
        listState.value =
            resourceKit.getIso3CountryCodeToNameMap() ?: emptyList()

        otherListState.value =
            resourceKit.getCountryNameCodeList()
    }

    private suspend fun label(key: String): String =
        resourceKit.getLabel(key) ?: ""
}
