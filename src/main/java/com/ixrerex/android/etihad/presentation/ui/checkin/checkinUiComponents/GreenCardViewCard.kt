/*
 * Builds the green card form inside a card. The remembered states are seeded from viewState once,
 * and a one-time effect hands the label and country-list states to the loader. The card body is
 * drawn only once labels is non-null. The two country sheets are composed outside that check, so
 * they exist even before labels load. Edits go back to the caller through onStateChanged as
 * viewState copies, while the remembered states hold what each field shows.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.model.feature.checkin.DocumentTypeData
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyCountryPhoneBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

/**
 * The green card (US permanent resident or resident alien card) form, written from its callers
 * and the pieces it is built of: GreenCardViewCardLoader fills the labels and the two country
 * lists, GreenCardViewCardContent draws the fields, and the applies-in and issuing-country sheets
 * report through GreenCardViewCardNationalityChange and GreenCardViewCardResidenceChange. Every
 * new triggerValidation flips the card-wide validation flag (GreenCardViewCardToggle); each field
 * has its own flag as well, flipped after a pick.
 */
@Composable
fun GreenCardViewCard(
    resourceKit: ResourceKit,
    viewState: GreenCardInfoViewState,
    onStateChanged: (GreenCardInfoViewState) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null until loaded; the card below is skipped while it is null.
    val labels = remember { mutableStateOf<Map<String, String>?>(null) }
    val appliesInCountries = remember { mutableStateOf(listOf<Country>()) }
    val issuingCountries = remember { mutableStateOf(listOf<Country>()) }
    // remember has no keys, so these read viewState only on first composition; a later viewState
    // with other values does not reset them.
    val readOnly = remember { mutableStateOf(viewState.readOnly) }
    val documentType = remember { mutableStateOf(viewState.documentTypeText) }
    val documentNumber = remember { mutableStateOf(viewState.documentNumber) }
    val appliesIn = remember { mutableStateOf(viewState.appliesIn) }
    val issueDate = remember { mutableStateOf(viewState.issuanceDate) }
    val expiryDate = remember { mutableStateOf(viewState.expiryDate) }
    val issuingCountry = remember { mutableStateOf(viewState.issuingCountry) }
    val dialogVisible = remember { mutableStateOf(false) }
    // skipPartiallyExpanded lets each sheet only be fully open or hidden, with no half-height
    // step.
    val appliesInSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val issuingCountrySheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Each pair splits a state into its current value and its setter; the value is the one read in
    // this composition, not a live reference.
    val (validateAll, setValidateAll) = remember { mutableStateOf(false) }
    val (docTypeFlag, setDocTypeFlag) = remember { mutableStateOf(false) }
    val (appliesInFlag, setAppliesInFlag) = remember { mutableStateOf(false) }
    val (issueDateFlag, setIssueDateFlag) = remember { mutableStateOf(false) }
    val (expiryDateFlag, setExpiryDateFlag) = remember { mutableStateOf(false) }
    val (issuingCountryFlag, setIssuingCountryFlag) = remember { mutableStateOf(false) }

    // Runs on first composition and again whenever triggerValidation changes; the toggle is built
    // with the validateAll value read when the effect started.
    LaunchedEffect(viewState.triggerValidation) {
        GreenCardViewCardToggle(setValidateAll, validateAll)(this)
    }
    // Keyed on Unit, this runs once while the composable stays in composition, with the
    // resourceKit, viewState and onStateChanged of its first composition.
    LaunchedEffect(Unit) {
        GreenCardViewCardLoader(resourceKit, onStateChanged, viewState, labels, appliesInCountries, issuingCountries).load()
    }

    val resources = labels.value
    if (resources != null) {
        EyCard(
            modifier = modifier
                .fillMaxWidth()
                .testTag("greenCardViewCard"),
            shape = RoundedCornerShape(Dimens.dp12),
            backgroundColor = colorResource(id = R.color.white),
        ) {
            // Arguments are positional, so their order has to follow the content's parameter list;
            // the literal false sits between docTypeFlag and appliesInFlag. The two document-type
            // options are fixed here as key and display-text pairs.
            GreenCardViewCardContent(
                Modifier, resources, readOnly, validateAll, docTypeFlag, false, appliesInFlag, issueDateFlag,
                expiryDate, expiryDateFlag, issuingCountryFlag,
                listOf(
                    DocumentTypeData("permanentResidentCard", "Permanent resident card"),
                    DocumentTypeData("residentAlienCard", "Resident alien card")
                ),
                documentType, labels, dialogVisible, documentNumber, onStateChanged, viewState, appliesIn, scope,
                appliesInSheetState, issueDate, context, setIssueDateFlag, setExpiryDateFlag, issuingCountry,
                issuingCountrySheetState, setDocTypeFlag
            )
        }
    }

    // Lists appliesInCountries with the nationalityIdsAtTop codes given priority; the current pick
    // is built from appliesInCode and the shown applies-in text. Before labels load, the title and
    // hint are empty strings.
    EyCountryPhoneBottomSheet(
        title = resources?.get("applies_in").orEmpty(),
        hint = resources?.get("search_country").orEmpty(),
        selectionType = SelectionType.COUNTRYLAYOUT,
        countryList = appliesInCountries.value,
        priorityCodes = viewState.nationalityIdsAtTop.map { it.toString() },
        onCountrySelected = GreenCardViewCardNationalityChange(appliesIn, viewState, onStateChanged, setAppliesInFlag, appliesInFlag),
        country = Country(viewState.appliesInCode, appliesIn.value, ""),
        sheetState = appliesInSheetState,
        onDismiss = { scope.launch { appliesInSheetState.hide() } },
        resourceKit = resourceKit,
    )
    // Mirrors the sheet above for the issuing country, using issuingCountries, countryIdsAtTop and
    // issuingCountryCode; dismissing either sheet launches hide() in the composition scope.
    EyCountryPhoneBottomSheet(
        title = resources?.get("issuing_country").orEmpty(),
        hint = resources?.get("search_country").orEmpty(),
        selectionType = SelectionType.COUNTRYLAYOUT,
        countryList = issuingCountries.value,
        priorityCodes = viewState.countryIdsAtTop.map { it.toString() },
        onCountrySelected = GreenCardViewCardResidenceChange(issuingCountry, viewState, onStateChanged, setIssuingCountryFlag, issuingCountryFlag),
        country = Country(viewState.issuingCountryCode, issuingCountry.value, ""),
        sheetState = issuingCountrySheetState,
        onDismiss = { scope.launch { issuingCountrySheetState.hide() } },
        resourceKit = resourceKit,
    )
}
