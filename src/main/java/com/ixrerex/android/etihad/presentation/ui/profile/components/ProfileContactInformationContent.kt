/*
 * Draws the contact-information part of the profile form: an email field with a note under it,
 * then country, address line, city and mobile fields, and a closing spacer. Each field writes
 * edits into its own ProfileViewModel property. Each field also reports focus changes into a fixed
 * slot of the shared focusStates list, slots 0 to 4, so the list must hold at least five states.
 * The FocusStateAtFive and FocusStateAtSix callbacks write slots 5 and 6 of a list of the same
 * type. Clicking the country field opens the shared sheetState, and the mobile field's leading
 * icon hands the same sheet and phone states to PhoneLayoutContent.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds everything the fields need as constructor values. Each composition reads the current
 * viewModel values again. When labels is null or a key is missing, every text, label and error
 * message falls back to an empty string through the ?: "" defaults. enabled switches all five
 * fields at once.
 */
@Suppress("FunctionName")
@OptIn(ExperimentalMaterial3Api::class)
internal class ProfileContactInformationContent(
    private val labels: Map<String, String>?,
    private val validator: (String, Map<String, String>?) -> List<String>,
    private val viewModel: ProfileViewModel,
    private val enabled: Boolean,
    private val focusStates: List<MutableState<Boolean>>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>,
    private val resourceKit: ResourceKit,
    private val countryCodeState: MutableState<String>,
    private val phoneLayoutState: MutableState<Boolean>
) {
    @Composable
    @Suppress("LongMethod")
    operator fun invoke() {
        // Modifier is immutable and each chain below returns a new modifier, so reusing modifierD
        // does not carry one field's padding or test tag into the next.
        val modifierD = Modifier

        // Email field. validator runs on every recomposition, because its result is computed
        // inline as an argument. Focus goes to slot 0. isError is passed as false here and is not
        // passed for the other fields, and errorDescription uses the enter_valid_email label
        // instead of field_cannot_be_empty.
        EyOutlinedTextField(
                modifier = modifierD
                        .padding(
                                top = Dimens.fieldSpacing,
                                start = Dimens.fieldSpacing,
                                end = Dimens.fieldSpacing
                        )
                        .testTag("emailField"),
            value = labels?.get("emailAddress") ?: "",
                textStyle = typography.bodyMedium.copy(
                        color = colorResource(2131099730),
                        fontSize = Dimens.inputTextSize,
                ),
                borderColor = colorResource(2131100496),
                hintColor = colorResource(2131099750),
            hintText = viewModel.email.value,
                shape = RoundedCornerShape(Dimens.textFieldCornerRadius),
            onValueChanged = {
                viewModel.email.value = it
            },
                onClick = {},
                singleLine = true,
                isMandatory = true,
                errorDescription = labels?.get("enter_valid_email") ?: "",
                validationMessages = validator(labels?.get("emailAddress") ?: "", labels),
            validationType = ValidationType.OnFocusLost,
            colors = OutlinedTextFieldDefaults.run {
                // The call sits inside OutlinedTextFieldDefaults.run, so colors means
                // OutlinedTextFieldDefaults.colors. Only the three disabled colours are overridden
                // and every other colour keeps its default, so this only changes how the field
                // looks when enabled is false.
                colors(
                        disabledContainerColor = colorResource(2131100502),
                        disabledBorderColor = colorResource(2131099795),
                        disabledLabelColor = colorResource(2131099750)
                )
            },
                onFocus = { focused -> focusStates[0].value = focused },
                enabled = enabled,
            isError = false
        )

        // The explanatory note under the email field. It has only horizontal padding, so it sits
        // directly below the email field, and the next field's top padding provides the gap after
        // it.
        FormText(
                text = TextType.PlainText(labels?.get("email_update_message") ?: ""),
            style = MaterialTheme.typography.titleMedium,
            color = colorResource(2131099750),
            lineHeight = Dimens.formTextLineHeight,
            modifier = modifierD
                        .padding(
                                start = Dimens.formTextHorizontalPadding,
                                end = Dimens.formTextHorizontalPadding
                        )
        )
        // Country field. A click sets sheetVisible without waiting, because launch returns before
        // sheetState.show() finishes. No validationMessages are passed here, unlike the other
        // mandatory fields, so only errorDescription describes a failure.
        EyOutlinedTextField(
                modifier = modifierD
                        .padding(
                                top = Dimens.fieldSpacing,
                                start = Dimens.fieldSpacing,
                                end = Dimens.fieldSpacing
                        )
                        .testTag("countryField"),
            value = labels?.get("countryOfResidence") ?: "",
                textStyle = typography.bodyMedium.copy(
                        color = colorResource(2131099730),
                        fontSize = Dimens.inputTextSize,
                ),
                borderColor = colorResource(2131100496),
                hintColor = colorResource(2131099750),
            hintText = viewModel.countryOfResidence.value,
                shape = RoundedCornerShape(Dimens.textFieldCornerRadius),
                onValueChanged = { country -> viewModel.countryOfResidence.value = country },
                onClick = { coroutineScope.launch { sheetState.show() }
                        sheetVisible.value = true
                            },
                singleLine = true,
                isMandatory = true,
                errorDescription = labels?.get("field_cannot_be_empty") ?: "",
            validationType = ValidationType.OnFocusLost,
            icon = {
                    Icon(
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = null
                    )
                },
            onFocus = { focused -> focusStates[1].value = focused },
                enabled = enabled
        )

        // Address field. Unlike its neighbours it has a fixed height from
        // Dimens.addressFieldHeight and no singleLine argument, so the component's default line
        // setting applies. It also passes no onClick. Focus goes to slot 2.
        EyOutlinedTextField(
                modifier = modifierD
                        .padding(
                                top = Dimens.fieldSpacing,
                                start = Dimens.fieldSpacing,
                                end = Dimens.fieldSpacing
                        )
                        .height(Dimens.addressFieldHeight)
                        .testTag("addressField"),
            value = labels?.get("addressLine1") ?: "",
                textStyle = typography.bodyMedium.copy(
                        color = colorResource(2131099730),
                        fontSize = Dimens.inputTextSize,
                ),
                borderColor = colorResource(2131100496),
                hintColor = colorResource(2131099750),
            hintText = viewModel.addressLine1.value,
                shape = RoundedCornerShape(Dimens.textFieldCornerRadius),
                onValueChanged = { address ->
                    viewModel.addressLine1.value = address
                },
                isMandatory = true,
                errorDescription = labels?.get("field_cannot_be_empty") ?: "",
                validationMessages = validator(labels?.get("addressLine1") ?: "", labels),
            validationType = ValidationType.OnFocusLost,
            onFocus = { focused -> focusStates[2].value = focused },
                enabled = enabled
        )

        // City field. Unlike email, country and address, it reads and writes viewModel.city
        // directly rather than through a .value state holder. Focus goes to slot 3.
        EyOutlinedTextField(
                modifier = modifierD
                        .padding(
                                top = Dimens.fieldSpacing,
                                start = Dimens.fieldSpacing,
                                end = Dimens.fieldSpacing
                        )
                        .testTag("cityField"),
            value = labels?.get("city") ?: "",
                textStyle = typography.bodyMedium.copy(
                        color = colorResource(2131099730),
                        fontSize = Dimens.inputTextSize,
                ),
                borderColor = colorResource(2131100496),
                hintColor = colorResource(2131099750),
            hintText = viewModel.city,
                shape = RoundedCornerShape(Dimens.textFieldCornerRadius),
                onValueChanged = { city -> viewModel.city = city },
                singleLine = true,
                isMandatory = true,
                errorDescription = labels?.get("field_cannot_be_empty") ?: "",
                validationMessages = validator(labels?.get("city") ?: "", labels),
            validationType = ValidationType.OnFocusLost,
            onFocus = { focused -> focusStates[3].value = focused },
                enabled = enabled
        )

        // Mobile field. It uses Dimens.mobileFieldTopPadding instead of fieldSpacing for its top
        // gap. KeyboardType.Number only asks the soft keyboard for a numeric layout. The leading
        // icon is a PhoneLayoutContent given the same sheetState, sheetVisible, coroutineScope and
        // viewModel as this class, together with countryCodeState and phoneLayoutState. Focus goes
        // to slot 4.
        EyOutlinedTextField(
                modifier = modifierD
                        .padding(
                                top = Dimens.mobileFieldTopPadding,
                                start = Dimens.fieldSpacing,
                                end = Dimens.fieldSpacing
                        )
                        .testTag("mobileField"),
            value = labels?.get("phoneNumber") ?: "",
                textStyle = typography.bodyMedium.copy(
                        color = colorResource(2131099730),
                        fontSize = Dimens.inputTextSize,
                ),
                borderColor = colorResource(2131100496),
                hintColor = colorResource(2131099750),
            hintText = viewModel.phoneNumber,
                shape = RoundedCornerShape(Dimens.textFieldCornerRadius),
                onValueChanged = { mobileNumber -> viewModel.phoneNumber = mobileNumber },
                singleLine = true,
                isMandatory = true,
                errorDescription = labels?.get("field_cannot_be_empty") ?: "",
                validationMessages = validator(labels?.get("phoneNumber") ?: "", labels),
            validationType = ValidationType.OnFocusLost,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            leadingIcon = {
                    PhoneLayoutContent(sheetState, countryCodeState, phoneLayoutState,sheetVisible,resourceKit,viewModel, coroutineScope)
                },
            onFocus = { focused -> focusStates[4].value = focused },
                enabled = enabled,
        )

        // Adds one fieldSpacing gap below the mobile field, since no field here has bottom padding
        // of its own.
        Spacer(modifier = modifierD.height(Dimens.fieldSpacing))
    }
}
