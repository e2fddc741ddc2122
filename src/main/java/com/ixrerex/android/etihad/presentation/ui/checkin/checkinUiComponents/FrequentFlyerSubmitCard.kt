/*
 * Shows a check-in card where the passenger types a frequent flyer number and picks an airline
 * from a bottom sheet, and reports each change to the caller. On first composition it loads
 * localized labels and the loyalty partner list from resourceKit and reports the view state as
 * prefilled. Each typed number is cut to 12 characters, then goes to onFrequentFlyerNumberChange
 * and onViewStateChanged, and onConfirmChange learns whether confirmation is allowed. A pick in
 * the airline sheet takes the same route through onViewStateChanged and the confirm callback. The
 * text field's enabled flag is toggled by an effect keyed on isEnable and the state's
 * triggerValidation counter.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.ey.model.resource.AirlineCode
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.EyAirlineSelectionBottomSheet

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Every callback gets a copy of the frequentFlyerViewState passed in, so a change stays only if
 * the caller passes the updated state back on the next composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FrequentFlyerSubmitCard(
    resourceKit: ResourceKit,
    frequentFlyerViewState: FrequentFlyerViewState,
    onFrequentFlyerNumberChange: (String) -> Unit,
    onViewStateChanged: (FrequentFlyerViewState) -> Unit,
    onConfirmChange: (Boolean) -> Unit,
    modifier: Modifier,
    isEnable: Boolean = false,
) {
    // Holding the latest isEnable as state lets the effect below key on the current value across
    // recompositions.
    val isEnabled by rememberUpdatedState(isEnable)
    // The MutableState itself goes to the bottom sheet, so the list assigned later in the loading
    // effect reaches the sheet without rebuilding it.
    val labelList = remember { mutableStateOf(emptyList<AirlineCode>()) }
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet is either fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var label by remember { mutableStateOf<Map<String, String>?>(null) }
    var shouldDisplayError by remember { mutableStateOf(false) }
    // The value is passed to the text field as isEnabled and is only ever inverted, never set
    // directly.
    val (isFreqFlyerValid, setFreqFlyerValid) = remember { mutableStateOf(false) }

    // Flipping the flag asks the text field to run its validation again.
    LaunchedEffect(key1 = isEnabled, frequentFlyerViewState.triggerValidation) {
        // Each run with a key change inverts the flag, so triggerValidation going from 0 to 1
        // turns it from false to true and 1 to 2 turns it back; with isEnabled false and a count
        // of 0 nothing changes.
        if (isEnabled || frequentFlyerViewState.triggerValidation != 0) {
            setFreqFlyerValid(!isFreqFlyerValid)
        }
    }

    // The Unit key runs this once per entry into composition; until it finishes, label is null and
    // every text falls back to an empty string.
    LaunchedEffect(key1 = Unit) {
        val fetchedLabels = mapOf(
            "frequent_flyer_details" to (resourceKit.getLabel("frequent_flyer_details") ?: ""),
            "optional_with_brackets" to (resourceKit.getLabel("optional_with_brackets") ?: ""),
            "select_airline" to (resourceKit.getLabel("select_airline") ?: ""),
            "search" to (resourceKit.getLabel("search") ?: ""),
            "etihad_guest_number" to (resourceKit.getLabel("etihad_guest_number") ?: ""),
            "only_number_error" to (resourceKit.getLabel("only_number_error") ?: ""),
            "invalid_frequent_flyer_number_error" to (resourceKit.getLabel("invalid_frequent_flyer_number_error") ?: ""),
            "field_cannot_be_empty" to (resourceKit.getLabel("field_cannot_be_empty") ?: "")
        )
        label = fetchedLabels

        // The prefilled flag is set on a copy of the state as it was when the effect started.
        onViewStateChanged.invoke(frequentFlyerViewState.copy(isPrefilled = true))
        labelList.value = resourceKit.getLoyaltyPartnerList()
    }
    // This plain local is read again from the view state on every recomposition, so after onSelect
    // the airline that lasts is the one the caller passes back.
    var selectedAirline = frequentFlyerViewState.selectedAirlineCode
    // Remembered without a key, so the number is taken from the view state only once; later caller
    // changes to frequentFlyerCardNumber do not reset it.
    var cardNumber by remember { mutableStateOf(frequentFlyerViewState.frequentFlyerCardNumber) }
    // A prefilled non-empty number starts out accepted for confirmation.
    var isFrequentValid by remember { mutableStateOf(frequentFlyerViewState.frequentFlyerCardNumber.isNotEmpty()) }
    var hasUserInteracted by remember { mutableStateOf(false) }

    // Confirmation needs both an airline and a valid number.
    fun notifyConfirmState() {
        // An airline whose name is empty counts as none chosen; both call sites update their own
        // value first, so this reads the fresh selection or number.
        onConfirmChange.invoke(selectedAirline.name.isNotEmpty() && isFrequentValid)
    }

    EyCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("frequentFlyerFragment"),
        shape = RoundedCornerShape(Dimens.dp12),
        backgroundColor = colorResource(id = R.color.white),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.dp16)
                .testTag("frequentFlyerFragmentColumn")
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FormText(
                    modifier = Modifier.testTag("frequentFlyerHeaderDetails"),
                    text = TextType.PlainText(
                        label?.get("frequent_flyer_details").orEmpty()
                    ),
                    color = colorResource(id = R.color.grey50),
                    textAlign = TextAlign.Start,
                    style = typography.bodyLarge.copy(
                        fontSize = Dimens.sp18,
                        color = colorResource(id = R.color.grey80),
                        fontWeight = FontWeight.SemiBold
                    ),
                )

                Spacer(modifier = Modifier.width(Dimens.dp4))

                FormText(
                    text = TextType.PlainText(
                        label?.get("optional_with_brackets").orEmpty()
                    ),
                    color = colorResource(id = R.color.orange_700),
                    style = typography.titleSmall.copy(
                        fontWeight = FontWeight.Medium
                    ),
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("airlineSelection")
            ) {
                Spacer(modifier = Modifier.height(Dimens.dp8))

                // An empty number gets no rules, so the optional field shows no error; otherwise
                // exactly 12 digits are required, and "12345" shows the invalid-number message
                // once focus leaves the field.
                val validationList = if (cardNumber.isEmpty()) {
                    emptyList<ValidationRule>()
                } else {
                    listOf(
                        ValidationRule(
                            regex = "^[0-9]{12}$",
                            errorMessage = label?.get("invalid_frequent_flyer_number_error") ?: ""
                        )
                    )
                }

                // In onValueChange, take(12) keeps the first 12 characters of a 14-digit paste,
                // and hasUserInteracted becomes true only past one character; confirmation accepts
                // any non-empty value, so "123" with an airline chosen sends true.
                EyOutlinedTextField(
                    modifier = Modifier.testTag("frequentFlyerNumber"),
                    label = label?.get("etihad_guest_number").orEmpty(),
                    value = cardNumber,
                    readOnly = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    validationRules = validationList,
                    validationType = ValidationType.OnFocusLost,
                    onValueChange = { newValue ->

                        hasUserInteracted = newValue.length > 1


                        cardNumber = newValue.take(12)
                        onFrequentFlyerNumberChange.invoke(cardNumber)
                        onViewStateChanged.invoke(
                            frequentFlyerViewState.copy(
                                frequentFlyerCardNumber = cardNumber
                            )
                        )
                        isFrequentValid = cardNumber.isNotEmpty() || cardNumber.matches(Regex("^[0-9]{12}$"))
                        notifyConfirmState()
                    },
                    isEnabled = isFreqFlyerValid
                )
            }
        }
    }
    // The sheet is composed after the card, outside it, and shares the remembered sheetState;
    // onSelect stores the airline locally, reports a state copy with the new code, and then
    // recomputes confirmation.
    EyAirlineSelectionBottomSheet(
        title = label?.get("select_airline") ?: "",
        subtitle = label?.get("search") ?: "",
        airlineList = labelList,
        airline = selectedAirline,
        onSelect = {
            selectedAirline = it
            onViewStateChanged.invoke(frequentFlyerViewState.copy(selectedAirlineCode = it))
            notifyConfirmState()
        },
        sheetState = sheetState,
        resourceKit = resourceKit,
        onDismiss = {}
    )
}
