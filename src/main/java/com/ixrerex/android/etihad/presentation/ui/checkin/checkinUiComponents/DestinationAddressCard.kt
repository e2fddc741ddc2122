/*
 * Draws the destination address form from a view state the caller owns, and sends each change back
 * through onViewStateChange. It keeps only labels, reference lists, the state dialog flag and a
 * validation toggle of its own. Labels and reference data load once each time the card enters
 * composition, and until labels arrive only the country sheet is composed. Text fields edit the
 * state through update, the state field opens a list dialog, and the country field opens the
 * bottom sheet, whose selection also clears the chosen state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.checkIn.DestinationAddressCardHelper
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.DestinationAddressViewState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyCountryPhoneBottomSheet
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.presentation.dialogs.EYAlertDialogListAtom
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

/**
 * The destination address asked for a passenger (street and number, post code, city, country and
 * its state), in the shape of the country-of-residence card. Every edit goes out as a copy of the
 * view state with isInputValid worked out by DestinationAddressCardHelper; a new triggerValidation
 * makes every field validate again. The states offered are those of the chosen country in the
 * "state code to state name" reference data.
 */
@Composable
fun DestinationAddressCard(
    resourceKit: ResourceKit,
    destinationAddressViewState: DestinationAddressViewState,
    onViewStateChange: (DestinationAddressViewState) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null until the load effect fills it. While it is null, neither the card nor the state dialog
    // is drawn.
    val labels = remember { mutableStateOf<Map<String, String>?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // A single blank Country stands in the list until the real country list loads.
    val countryList = remember { mutableStateOf(listOf(Country("", "", ""))) }
    val stateMapping = remember { mutableStateOf<Map<String, String>?>(null) }
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showStates = remember { mutableStateOf(false) }
    // The same flag goes to isEnabled on all five fields, so one flip reaches every field
    // together.
    val (validateAll, setValidateAll) = remember { mutableStateOf(false) }

    // Flips on first composition and on every new validation request.
    LaunchedEffect(destinationAddressViewState.triggerValidation) {
        // Inverts the value captured when the effect launched, so each new trigger changes it. For
        // example, false becomes true on the first composition and false again at the next
        // trigger.
        setValidateAll(!validateAll)
    }

    // The Unit key loads once per entry into composition, so a new resourceKit passed later is not
    // read again.
    LaunchedEffect(Unit) {
        // A missing label becomes an empty string, so the map never holds null values.
        labels.value = listOf(
            "destination", "address_line", "city", "country", "state_provnce", "zip_code",
            "search_country", "cancel", "tx_ok", "please_enter_valid_address"
        ).associateWith { resourceKit.getLabel(it) ?: "" }
        countryList.value = resourceKit.getCountryNameCodeList()
        stateMapping.value = resourceKit.getStateCodeToStateName()
    }

    // Applies the edit to the view state of this composition, then computes isInputValid on the
    // edited copy. The flag sent out therefore always matches the fields sent with it. For
    // example, changing city from "" to "Paris" is checked with city already set to "Paris".
    fun update(change: DestinationAddressViewState.() -> DestinationAddressViewState) {
        val changed = destinationAddressViewState.change()
        onViewStateChange(changed.copy(isInputValid = DestinationAddressCardHelper.isInputValid(changed)))
    }

    // Recomputed on every composition from the current country code. If the helper gives null, for
    // example before the mapping loads, the list is empty.
    val states = DestinationAddressCardHelper.getStatesMappingForCurrentCountry(
        destinationAddressViewState.countryCode,
        stateMapping.value
    ).orEmpty()

    labels.value?.let { texts ->
        val error = texts["please_enter_valid_address"].orEmpty()
        EyCard(
            modifier = modifier
                .fillMaxWidth()
                .testTag("destinationAddressCard"),
            shape = RoundedCornerShape(Dimens.dp12),
            backgroundColor = colorResource(id = R.color.white),
        ) {
            Column(
                modifier = Modifier
                    .padding(Dimens.dp16)
                    .fillMaxWidth()
                    .testTag("destinationAddressColumn"),
            ) {
                FormText(
                    modifier = Modifier.testTag("destinationAddressTitleText"),
                    text = TextType.PlainText(texts["destination"].orEmpty()),
                    color = colorResource(id = R.color.primaryColor),
                    style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold, fontSize = Dimens.sp18),
                )
                // "^.+$" only needs at least one character, so an empty line fails and any text
                // passes.
                EyOutlinedTextField(
                    modifier = Modifier.padding(top = Dimens.dp16).testTag("numberAndStreetNameField"),
                    label = texts["address_line"].orEmpty(),
                    value = destinationAddressViewState.numberAndStreetName,
                    onValueChange = { update { copy(numberAndStreetName = it) } },
                    singleLine = true,
                    errorMessage = error,
                    validationRules = listOf(ValidationRule("^.+$", error)),
                    readOnly = destinationAddressViewState.readOnly,
                    validationType = ValidationType.OnFocusLost,
                    isEnabled = validateAll,
                )
                // Same rule as the address line, so letters, spaces and symbols are all accepted
                // as long as the field is not empty.
                EyOutlinedTextField(
                    modifier = Modifier.padding(top = Dimens.dp16).testTag("postCodeZipField"),
                    label = texts["zip_code"].orEmpty(),
                    value = destinationAddressViewState.postCodeZip,
                    onValueChange = { update { copy(postCodeZip = it) } },
                    singleLine = true,
                    errorMessage = error,
                    validationRules = listOf(ValidationRule("^.+$", error)),
                    readOnly = destinationAddressViewState.readOnly,
                    validationType = ValidationType.OnFocusLost,
                    isEnabled = validateAll,
                )
                // Accepts ASCII letters and digits in words joined by single spaces. "New York"
                // passes, but "New  York", "St. Louis", "Zürich" and any leading or trailing space
                // fail.
                EyOutlinedTextField(
                    modifier = Modifier.padding(top = Dimens.dp16).testTag("cityField"),
                    label = texts["city"].orEmpty(),
                    value = destinationAddressViewState.city,
                    onValueChange = { update { copy(city = it) } },
                    singleLine = true,
                    errorMessage = error,
                    validationRules = listOf(ValidationRule("^[a-zA-Z0-9]+( [a-zA-Z0-9]+)*$", error)),
                    readOnly = destinationAddressViewState.readOnly,
                    validationType = ValidationType.OnFocusLost,
                    isEnabled = validateAll,
                )
                // Typing is ignored, so the value changes only through the country sheet, which a
                // click opens.
                EyOutlinedTextField(
                    modifier = Modifier.padding(top = Dimens.dp16).testTag("countryField"),
                    label = texts["country"].orEmpty(),
                    value = destinationAddressViewState.country,
                    onValueChange = {},
                    onClick = { coroutineScope.launch { sheetState.show() } },
                    singleLine = true,
                    errorMessage = error,
                    validationRules = listOf(ValidationRule("^.+$", error)),
                    readOnly = destinationAddressViewState.readOnly,
                    validationType = ValidationType.OnFocusLost,
                    isEnabled = validateAll,
                )
                // Also typed-over proof. A click opens the state dialog, which may list nothing if
                // the country has no states.
                EyOutlinedTextField(
                    modifier = Modifier.padding(top = Dimens.dp16).testTag("stateField"),
                    label = texts["state_provnce"].orEmpty(),
                    value = destinationAddressViewState.stateName,
                    onValueChange = {},
                    onClick = { showStates.value = true },
                    singleLine = true,
                    errorMessage = error,
                    validationRules = listOf(ValidationRule("^.+$", error)),
                    readOnly = destinationAddressViewState.readOnly,
                    validationType = ValidationType.OnFocusLost,
                    isEnabled = validateAll,
                )
            }
        }

        if (showStates.value) {
            // Remembered inside the if, so closing the dialog drops it and reopening seeds it
            // again from the current stateCode. It is null when no state matches.
            val picked = remember { mutableStateOf(states.find { it.first == destinationAddressViewState.stateCode }) }
            // Confirming with nothing picked only closes the dialog. A confirmed pick also clears
            // isStateOutdated.
            EYAlertDialogListAtom(
                title = texts["state_provnce"].orEmpty(),
                items = states,
                selectedItem = picked.value,
                itemLabel = { it.second },
                onItemSelected = { picked.value = it },
                onDismiss = { showStates.value = false },
                onConfirm = {
                    picked.value?.let { (code, name) ->
                        update { copy(stateCode = code, stateName = name, isStateOutdated = false) }
                    }
                    showStates.value = false
                },
                selectButtonText = texts["tx_ok"].orEmpty(),
                cancelButtonText = texts["cancel"].orEmpty(),
            )
        }
    }

    // Composed outside the labels check, so it exists before labels load, with an empty title and
    // hint until then. Countries listed in countryIdsAtTop are passed as its priority codes.
    EyCountryPhoneBottomSheet(
        title = labels.value?.get("country").orEmpty(),
        hint = labels.value?.get("search_country").orEmpty(),
        selectionType = SelectionType.COUNTRYLAYOUT,
        countryList = countryList.value,
        priorityCodes = destinationAddressViewState.countryIdsAtTop,
        onCountrySelected = { country ->
            // A new country drops the state picked for the old one.
            update { copy(country = country.name, countryCode = country.code, stateCode = "", stateName = "") }
        },
        country = Country(destinationAddressViewState.countryCode, destinationAddressViewState.country, ""),
        sheetState = sheetState,
        onDismiss = { coroutineScope.launch { sheetState.hide() } },
        resourceKit = resourceKit,
    )
}
