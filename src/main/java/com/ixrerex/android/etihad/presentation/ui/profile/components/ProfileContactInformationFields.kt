/*
 * Renders four outlined text fields for contact details as a composable lambda object: first name,
 * last name, an emergency phone with a leading icon, and a relationship dropdown. Each field shows
 * a value read from the fieldValues map and a hint taken from a ProfileViewModel property. Edits
 * go to handler objects built around the view model. Focus-loss results go to handlers that share
 * the validationStates list, which ProfileValidationAction later reads by index. Tapping the
 * relationship field only flips relationshipFocusState, so whatever that opens is left to the
 * caller.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.CoroutineScope

class ProfileContactInformationFields(
    private val viewModel: ProfileViewModel,
    private val validator: (String, Map<String, String>?) -> List<MutableState<Boolean>>,
    private val fieldValues: Map<String, String>?,
    private val enabled: Boolean,
    private val validationStates: List<MutableState<Boolean>>,
    private val resources: ResourceKit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetVisibleState: MutableState<Boolean>,
    private val phoneErrorState: MutableState<Boolean>,
    private val emailErrorState: MutableState<Boolean>,
    private val relationshipFocusState: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // All four fields share one style, bodyMedium recoloured to gray_600 at 16sp, so they
        // render alike.
        val defaultTextStyle = typography.bodyMedium
        val textColor = colorResource(id = R.color.gray_600)
        val textFieldStyle = defaultTextStyle.copy(
            color = textColor,
            fontSize = Dimens.sp16
        )

        // The first three fields use this, so their rules run when focus leaves the field. The
        // relationship field passes no validation type.
        val validationType = ValidationType.OnFocusLost
        // Rules are built only when the hint text is non-empty. With an empty hint an empty list
        // is passed, so the field has no rule that can fail.
        val firstNameValidationRules =
            if (viewModel.tierRetainText.isNotEmpty()) {
                validator(
                    fieldValues?.get("first_name").orEmpty(),
                    fieldValues
                )
            } else {
                emptyList()
            }
        var padding = Dimens.dp16

        // A missing map and a missing "first_name" key both show as an empty field rather than
        // null.
        var firstName = fieldValues?.get("first_name").orEmpty()
        // Each keystroke goes to FirstNameChangeHandler, and the focus-loss result goes to
        // FirstNameFocusHandler along with the shared validationStates list.
        EyOutlinedTextField(
            modifier = Modifier
                .padding(start = padding, top = padding, end = padding).testTag("firstNameField"),
            value = firstName,
            hintText = viewModel.tierRetainText,
            onValueChange = FirstNameChangeHandler(viewModel),
            borderRadius = RoundedCornerShape(Dimens.dp6),
            textStyle = textFieldStyle,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            isValid = firstNameValidationRules,
            isDropdownOption = false,
            validationType = validationType,
            onValidationComplete = FirstNameFocusHandler(validationStates),
            enable = enabled,
            focusHintColor = colorResource(id = R.color.gray_900),
            hintColor = colorResource(id = R.color.highlighted_text),
            showHint = true
        )

        // The last name is validated only when the tierMilesText hint is non-empty, the same rule
        // the first name follows.
        val lastNameValidationRules =
            if (viewModel.tierMilesText.isNotEmpty()) {
                validator(
                    fieldValues?.get("last_name").orEmpty(),
                    fieldValues
                )
            } else {
                emptyList()
            }
        padding = Dimens.dp16
        var lastName = fieldValues?.get("last_name").orEmpty()

        EyOutlinedTextField(
            modifier = Modifier
                .padding(
                    start = padding,
                    top = padding,
                    end = padding
                )
                .testTag("lastNameField"),
            value = lastName,
            hintText = viewModel.tierMilesText,
            onValueChange = LastNameChangeHandler(viewModel),
            borderRadius = RoundedCornerShape(Dimens.dp6),
            textStyle = textFieldStyle,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            isValid = lastNameValidationRules,
            isDropdownOption = false,
            validationType = validationType,
            onValidationComplete = LastNameFocusHandler(validationStates),
            enable = enabled,
            focusHintColor = colorResource(id = R.color.gray_900),
            hintColor = colorResource(id = R.color.highlighted_text),
            showHint = true
        )

        // Unlike the name fields, the validator receives the literal key "emergencyPhoneNumber"
        // rather than the entered number, together with the map.
        var travelInfoValidationRules =
            if (viewModel.totalSpendText.isNotEmpty()) {
                validator("emergencyPhoneNumber", fieldValues)
            } else {
                emptyList()
            }
        padding = Dimens.dp16
        val phoneNumber = fieldValues?.get("phoneNumber").orEmpty()
        // ValidationStatesHandler writes this field's focus-loss result into slot 7, the slot
        // ProfileValidationAction also fills for its optional second phone. The icon receives
        // sheetVisibleState, phoneErrorState and emailErrorState, in that order, as its first,
        // second and third states.
        EyOutlinedTextField(
            modifier = Modifier
                .padding(
                    start = padding,
                    top = padding,
                    end = padding
                )
                .testTag("emergencyMobileField"),
            value = phoneNumber,
            hintText = viewModel.totalSpendText,
            onValueChange = EmergencyPhoneChangeHandler(viewModel),
            borderRadius = RoundedCornerShape(Dimens.dp6),
            textStyle = textFieldStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            isValid = travelInfoValidationRules,
            isDropdownOption = false,
            enable = enabled,
            leadingContent = ProfileContactPhoneIcon(
                sheetState,
                sheetVisibleState,
                phoneErrorState,
                emailErrorState,
                resources,
                viewModel,
                coroutineScope
            ),
            validationType = validationType,
            onValidationComplete = ValidationStatesHandler(validationStates),
            focusHintColor = colorResource(id = R.color.gray_900),
            hintColor = colorResource(id = R.color.highlighted_text),
            showHint = true
        )
        // This is shown as the relationship field's error text, and it is empty when the
        // "field_cannot_be_empty" key is absent.
        val validationErrorMessage = fieldValues?.get("field_cannot_be_empty").orEmpty()
        val relationshipValue = fieldValues?.get("relationship").orEmpty()
        padding = Dimens.dp16
        // This dropdown takes padding on all sides, so unlike the fields above it also has bottom
        // spacing, and it sets no enable flag or rules. remember keeps one ShowDialogAction across
        // recompositions. A tap sets relationshipFocusState to true.
        EyOutlinedTextField(
            modifier = Modifier.padding(all = padding)
                .testTag("relationShipField"),
            value = relationshipValue,
            hintText = viewModel.milesDateText.value,
            onValueChange = RelationshipChangeHandler(viewModel),
            borderRadius = RoundedCornerShape(Dimens.dp6),
            textStyle = textFieldStyle,
            isDropdownOption = true,
            showErrorMessage = validationErrorMessage,
            trailingContent = contactIconSlotSecond,
            focusHintColor = colorResource(id = R.color.gray_900),
            hintColor = colorResource(id = R.color.highlighted_text),
            showHint = true,
            onClick = remember { ShowDialogAction(relationshipFocusState) }
        )
    }
}
