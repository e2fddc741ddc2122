/*
 * Draws the emergency-contact card: a heading, an optional switch to reuse another traveller's
 * contact, a name field and a mobile-number field whose chevron opens a bottom sheet. The two text
 * fields show caller-owned states. Typing writes those states and reports to callbackState.
 * Derived values, taken from the shared contact or from contactInfoState, are pushed into the same
 * states by LaunchedEffect blocks when they change. Validation rules are rebuilt on each
 * recomposition from the current text and contactInfoState. While the switch is on, both fields
 * are read-only and the chevron ignores taps.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState
import com.ixrerex.android.etihad.utils.PhoneNumberValidationRule

import ey.material.components.presentation.FormSwitch
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.ui.theme.AppTypography
import ey.material.components.ui.theme.Dimens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * nameState and mobileNumberState are both read and written here, so the caller must keep them
 * alive across recompositions. countryState and sheetVisibleState are only ever set to true in
 * this function; resetting them is left to the code hosting the sheet.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun EmergencyContactCardContent(
    callbackState: EmergencyContactCallbackState,
    showSameContactRow: Boolean,
    contact: FilledEmergencyContact,
    travellerId: String,
    contactInfoState: MutableState<ContactInfoState>,
    labels: Map<String, String>,
    isEnabled: Boolean,
    nameState: MutableState<String>,
    mobileNumberState: MutableState<String>,
    resourceKit: ResourceKit,
    scope: CoroutineScope,
    sheetState: SheetState,
    countryState: MutableState<Boolean>,
    sheetVisibleState: MutableState<Boolean>,
) {
        run {
            // Background comes before padding in the chain, so the colour fills the whole card and
            // the content is inset within it.
            val emergencyContactCardContent =
                Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(id = 2131099686),
                        shape = RectangleShape,
                    ).padding(Dimens.contentPadding)
                    .testTag("emergencyContactCard")

            Column(
                modifier = emergencyContactCardContent,
                content = {
                    FlowRow(
                        modifier = Modifier.fillMaxSize(1.0f),
                        horizontalArrangement = Arrangement.Start,
                        content = {
                            FormText(
                                text = TextType.PlainText(text = labels["emergency_category"].orEmpty()),
                            )
                        },
                    )
                    val sameContactState = remember { mutableStateOf(contactInfoState.value.isSameContact) }
                    if (showSameContactRow && contact.isFilled && travellerId != contact.travellerId) {
                        // The row appears only when the caller allows it, a contact is already
                        // filled, and that contact belongs to a different traveller. So no
                        // traveller is offered their own contact.
                        Row(
                            modifier = Modifier.fillMaxSize(1.0f).testTag("sameContactRow"),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                val label =
                                    when {
                                        contact.isFilled -> {
                                            // The label and the traveller name are joined with no
                                            // separator, so any spacing must be part of the
                                            // sameAsFor text. A missing key gives just the name.
                                            val singlePassengerLabel = labels["sameAsFor"].orEmpty()
                                            singlePassengerLabel + contact.travellerName
                                        }

                                        else -> labels["sameContactForAllPassengers"].orEmpty()
                                    }
                                FormText(
                                    modifier = Modifier.weight(4.0f, fill = true),
                                    text = TextType.PlainText(text = label),
                                    style = MaterialTheme.typography.bodySmall,
                                )

                                LaunchedEffect(callbackState.isFirstTime) {
                                    // The switch state is seeded once when first remembered. Later
                                    // changes to isSameContact reach the switch only when
                                    // isFirstTime changes.
                                    sameContactState.value = contactInfoState.value.isSameContact
                                }

                                FormSwitch(
                                    modifier = Modifier.testTag("sameContactSwitch"),
                                    checked = sameContactState.value,
                                    onCheckedChange = remember(callbackState) {
                                        { checked: Boolean ->
                                            sameContactState.value = checked
                                            // The local state changes first, so the switch flips
                                            // at once. A callback that resets state should bump
                                            // isFirstTime to resync the switch.
                                            callbackState.onIsSameContactChanged(checked)
                                        }
                                    },
                                )
                            },
                        )
                    }
                    Spacer(
                        modifier = Modifier.size(Dimens.contentPadding),
                    )
                    // Follows the shared contact's name while "same contact" applies to this traveller
                    val emergencyFullName =
                        remember(contact, travellerId) {
                            // Recomputed when contactInfoState changes, and rebuilt when contact
                            // or travellerId change.
                            derivedStateOf {
                                // The shared contact's name wins only while all three conditions
                                // hold. For example, if traveller B sees A's filled contact and
                                // isSameContact is true, the name shown is
                                // contact.emergencyContactName. If isSameContact turns false, the
                                // value falls back to contactInfoState's emergencyFullName.
                                when {
                                    contact.isFilled &&
                                        travellerId != contact.travellerId &&
                                        contactInfoState.value.isSameContact -> contact.emergencyContactName
                                    else -> contactInfoState.value.emergencyFullName
                                }
                            }
                        }
                    LaunchedEffect(emergencyFullName.value) {
                        // The effect runs only when the derived name changes, not when the user
                        // types. So typed text stays until the shared name or the stored name
                        // changes, and the equality check skips a redundant write.
                        if (emergencyFullName.value != nameState.value) {
                            nameState.value = emergencyFullName.value
                        }
                    }
                    val (numberRegex, commonRegex) =
                        when {
                            // With both fields empty there are no rules at all, so an untouched
                            // form shows no name or phone errors.
                            nameState.value.isEmpty() && mobileNumberState.value.isEmpty() -> {
                                emptyList<ValidationRule>() to emptyList<ValidationRule>()
                            }

                            else -> {
                                // The phone rules depend on the number stored in contactInfoState,
                                // not on the text in mobileNumberState. If the stored number is
                                // empty, the number field gets no rules even while the name rule
                                // applies.
                                buildList<ValidationRule> {
                                    if (contactInfoState.value.emergencyMobileNumber.isNotEmpty()) {
                                        // Digit groups separated by single spaces: "50 123 4567"
                                        // passes, while "50  12" (two spaces) and "+971" fail.
                                        add(
                                            ValidationRule(
                                                "^[0-9]+(?:\\s[0-9]+)*$",
                                                labels["enter_valid_phone"].orEmpty(),
                                            ),
                                        )
                                        // The leading "+" is stripped from the selected prefix
                                        // before it reaches the rule, so "+971" is passed as
                                        // "971".
                                        add(
                                            PhoneNumberValidationRule.rule(
                                                contactInfoState.value.emergencySelectedCountryPhonePrefix.removePrefix("+"),
                                                labels["enter_valid_phone"].orEmpty(),
                                            ),
                                        )
                                    }
                                } to
                                        listOf(
                                            ValidationRule(
                                                "^[A-Za-z]+(?:\\s[A-Za-z]+)*$",
                                                labels["invalid_name_error"].orEmpty(),
                                            ),
                                        )
                            }
                        }
                    EyOutlinedTextField(
                        value = nameState.value,
                        onValueChange = remember(callbackState) {
                            { value: String ->
                                nameState.value = value
                                // Local state is written first so the field shows the keystroke at
                                // once; the value is then reported on every change, not only when
                                // focus is lost.
                                callbackState.onEmergencyFullNameChanged(value)
                            }
                        },
                        errorMessage = labels["invalid_name_error"].orEmpty(),
                        validationRules = commonRegex,
                        readOnly = sameContactState.value,
                        validationType = ValidationType.OnFocusLost,
                        shape =
                            RoundedCornerShape(
                                Dimens.cornerRadius,
                            ),
                        backgroundColor = colorResource(id = 2131100496),
                        unfocusedColor = colorResource(id = 2131099750),
                        label = labels["name"].orEmpty(),
                        modifier = Modifier.testTag("emergencyNameInput"),
                        keyboardOptions =
                            KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                            ),
                        onValidation = remember(callbackState) {
                            { valid: Boolean -> callbackState.onValidStatusUpdate(3, valid) }
                        },
                        isEnabled = isEnabled,
                        textStyle =
                            AppTypography.bodyMedium.copy(
                                color = colorResource(id = 2131099730),
                                fontSize = Dimens.inputTextSize,
                            ),
                    )
                    Spacer(
                        modifier = Modifier.size(Dimens.contentPadding),
                    )
                    // Follows the shared contact's number while "same contact" applies to this traveller
                    val emergencyMobileNumber =
                        remember(contact, travellerId) {
                            // This uses the same three-way condition as the name, so name and
                            // number always switch between the shared contact and contactInfoState
                            // together.
                            derivedStateOf {
                                when {
                                    contact.isFilled &&
                                        travellerId != contact.travellerId &&
                                        contactInfoState.value.isSameContact -> contact.phoneNumber
                                    else -> contactInfoState.value.emergencyMobileNumber
                                }
                            }
                        }
                    LaunchedEffect(emergencyMobileNumber.value) {
                        // As with the name, this effect only copies a changed derived number, so
                        // user typing is not overwritten on each recomposition.
                        if (emergencyMobileNumber.value != mobileNumberState.value) {
                            mobileNumberState.value = emergencyMobileNumber.value
                        }
                    }
                    EyOutlinedTextField(
                        value = mobileNumberState.value,
                        onValueChange = remember(callbackState) {
                            { value: String ->
                                mobileNumberState.value = value
                                // Each keystroke reaches the callback, while the number rules
                                // above are checked only on focus loss.
                                callbackState.onEmergencyMobileNumberChanged(value)
                            }
                        },
                        errorMessage = labels["enter_valid_phone"].orEmpty(),
                        validationRules = numberRegex,
                        readOnly = sameContactState.value,
                        validationType = ValidationType.OnFocusLost,
                        shape =
                            RoundedCornerShape(
                                Dimens.cornerRadius,
                            ),
                        backgroundColor = colorResource(id = 2131100496),
                        unfocusedColor = colorResource(id = 2131099750),
                        label = labels["mobileNumber"].orEmpty(),
                        modifier = Modifier.testTag("emergencyMobileNumberInput"),
                        textStyle =
                            AppTypography.bodyMedium.copy(
                                color = colorResource(id = 2131099730),
                                fontSize = Dimens.inputTextSize,
                            ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValidation = remember(callbackState) {
                            { valid: Boolean -> EmergencyValidStatusCallback(callbackState)(valid) }
                        },
                        isEnabled = isEnabled,
                        trailingIcon = {
                            Image(
                                painter = painterResource(id = R.drawable.ic_chevron_right),
                                contentDescription = null,
                                modifier =
                                    Modifier.clickable(enabled = !sameContactState.value) {
                                        // The flags are set before the sheet is shown, so the host
                                        // can compose the sheet in country mode before show()
                                        // animates it. show() suspends, which is why it runs in
                                        // the passed scope rather than in the click handler.
                                        countryState.value = true
                                        sheetVisibleState.value = true
                                        scope.launch {
                                            sheetState.show()
                                        }
                                    },
                            )
                        },
                    )
                },
            )
        }
}
