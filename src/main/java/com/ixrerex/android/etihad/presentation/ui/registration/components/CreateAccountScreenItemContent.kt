package com.ixrerex.android.etihad.presentation.ui.registration.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Content of the form item in the CreateAccountScreen's LazyColumn.
 *
 * This Composable renders the form fields: title, first name, last name,
 * gender (only when visible), date of birth and email.
 *
 * @param onValidate Builds the validation rules for a field label.
 * @param request Current form data.
 * @param onFieldChange Callback to update a specific form field.
 * @param onGenderSelection Callback receiving a field index and its state.
 * @param validators Localized texts, looked up by key.
 * @param emailState Message shown below the email field.
 * @param titleState Currently shown title.
 * @param isDisabled Passed to every field of the form.
 * @param isExpanded Whether the title dropdown menu is expanded.
 * @param isGenderVisible Whether the gender field is shown.
 * @param isGenderExpanded Whether the gender dropdown menu is expanded.
 * @param context Context used to show the date picker.
 * @param onDateSelected Callback when a date of birth was picked.
 */
@Composable
fun CreateAccountScreenItemContent(
    onValidate: (String, Map<String, String>?) -> List<ValidationRule>,
    request: CreateAccountDataRequest,
    onFieldChange: (String, Any) -> Unit,
    onGenderSelection: (Int, Boolean) -> Unit,
    validators: Map<String, String>?,
    emailState: MutableState<String?>,
    titleState: MutableState<String>,
    isDisabled: Boolean,
    isExpanded: MutableState<Boolean>,
    isGenderVisible: MutableState<Boolean>,
    isGenderExpanded: MutableState<Boolean>,
    context: Context,
    onDateSelected: (String) -> Unit
) {
    // Fields are drawn top to bottom as title, first name, last name, the optional gender field,
    // date of birth and email, inside one card with rounded corners, a white background and
    // padding. Validity is reported through onGenderSelection with fixed indexes: 0 for first
    // name, 1 for last name and 2 for email. These indexes do not shift when the gender field is
    // hidden. When validators is null, every label, placeholder and supporting text becomes an
    // empty string. onValidate is called again on each recomposition to rebuild the rules, keyed
    // by the field's localized label. Both the title and gender fields ignore typing (their
    // onValueChange does nothing). Their text changes only through titleState or request.gender,
    // and a click only sets the matching expanded flag. Each edit to the email clears emailState,
    // so a message shown under it disappears as soon as the user types. Unlike the name fields, a
    // null email value is not turned into an empty string.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .background(colorResource(id = R.color.white))
            .padding(Dimens.cardPadding),
    )
    {
        // Title Dropdown
        EyOutlinedTextField(
            modifier = Modifier
                .padding(vertical = Dimens.fieldSpacing)
                .testTag("titleField"),
            label = validators?.get("title") ?: "",
            textStyle = typography.bodyMedium.copy(
                colorResource(R.color.black),
                fontSize = Dimens.fieldFontSize
            ),
            value = titleState.value,
            placeholder = validators?.get("please_select_title") ?: "",
            readOnly = isDisabled,
            isEnabled = true,
            onClick = { isExpanded.value = true },
            shape = RoundedCornerShape(Dimens.fieldCornerRadius),
            singleLine = true,
            onValueChange = { },
            trailingIcon = {
                Icon(
                    painterResource(R.drawable.ic_dropdown),
                    contentDescription = null
                )
            },
            labelColor = colorResource(2131099750),
            backgroundColor = colorResource(R.color.white)
        )

        // First Name
        EyOutlinedTextField(
            modifier = Modifier
                .padding(vertical = Dimens.fieldSpacing)
                .testTag("firstNameField"),
            label = validators?.get("first_name")?:"",
            textStyle = typography.bodyMedium.copy(
                colorResource(R.color.black),
                fontSize = Dimens.fieldFontSize
            ),
            value = request.firstName ?: "",
            supportingText = validators?.get("as_per_your_passport") ?: "",
            placeholder = validators?.get("enter_first_name_as_per_passport") ?: "",
            readOnly = isDisabled,
            isEnabled = true,
            shape = RoundedCornerShape(Dimens.fieldCornerRadius),
            singleLine = true,
            validationType = ValidationType.OnFocusLost,
            validationRules = onValidate(validators?.get("first_name") ?: "", validators),
            onValueChange = { name -> onFieldChange("firstName", name ?: "") },
            onValidation = { isValid -> onGenderSelection(0, isValid) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            labelColor = colorResource(2131099750),
            backgroundColor = colorResource(R.color.white)
        )
        // Last Name
        EyOutlinedTextField(
            modifier = Modifier
                .padding(vertical = Dimens.fieldSpacing)
                .testTag("lastNameField"),
            label = validators?.get("last_name")?:"",
            textStyle = typography.bodyMedium.copy(
                colorResource(R.color.black),
                fontSize = Dimens.fieldFontSize
            ),
            value = request.lastName ?: "",
            supportingText = validators?.get("as_per_your_passport") ?: "",
            placeholder = validators?.get("enter_last_name_as_per_passport") ?: "",
            readOnly = isDisabled,
            isEnabled = true,
            shape = RoundedCornerShape(Dimens.fieldCornerRadius),
            singleLine = true,
            validationType = ValidationType.OnFocusLost,
            validationRules = onValidate(validators?.get("last_name") ?: "", validators),
            onValueChange = { name -> onFieldChange("lastName", name ?: "") },
            onValidation = { isValid -> onGenderSelection(1, isValid) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            labelColor = colorResource(2131099750),
            backgroundColor = colorResource(R.color.white)
        )
        // Gender Selection Dropdown

        if (isGenderVisible.value) {
            // This field is only composed while isGenderVisible is true, and it is rebuilt when
            // the flag flips back. It has no validator and no onValidationChange, so it never
            // reports validity through the 0–2 indexes the other fields use. Tapping it only sets
            // isGenderExpanded; the menu that reads that flag decides what gets written to
            // request.gender.
            EyOutlinedTextField(
                modifier = Modifier
                    .padding(vertical = Dimens.fieldSpacing)
                    .testTag("genderField"),
                label =  validators?.get("gender") ?: "",
                textStyle = typography.bodyMedium.copy(
                    colorResource(R.color.black),
                    fontSize = Dimens.fieldFontSize
                ),
                value = request.gender ?: "",
                placeholder = validators?.get("select_gender") ?: "",
                readOnly = isDisabled,
                isEnabled = true,
                onClick = { isGenderExpanded.value = true },
                shape = RoundedCornerShape(Dimens.fieldCornerRadius),
                singleLine = true,
                onValueChange = {  },
                trailingIcon = {
                    Icon(
                        painterResource(R.drawable.ic_dropdown),
                        contentDescription = null
                    )
                },
                labelColor = colorResource(2131099750),
                backgroundColor = colorResource(R.color.white)
            )
        }


        // Date of Birth
        EyOutlinedTextField(
            modifier = Modifier
                .padding(vertical = Dimens.fieldSpacing)
                .testTag("dobField"),
            label =  validators?.get("date_of_birth") ?: "",
            textStyle = typography.bodyMedium.copy(
                colorResource(R.color.black),
                fontSize = Dimens.fieldFontSize
            ),
            value = request.dateOfBirth?:"",
            placeholder = validators?.get("enter_date_of_birth") ?: "",
            readOnly = isDisabled,
            isEnabled = true,
            // tapping opens picker
            // The picked date is stored under "dob" before onDateSelected runs, so that callback
            // already sees the form holding the new value. Typing cannot change this field
            // because onValueChange is empty. It has a validator but no onValidationChange, so
            // its validity is not reported by index.
            onClick = OpenDatePickerAction(
                texts = validators,
                context = context,
                onDateSelected = { key, formattedDate -> onFieldChange(key, formattedDate) },
                onFieldChanged = onDateSelected,
            ),
            shape = RoundedCornerShape(Dimens.fieldCornerRadius),
            singleLine = true,
            validationRules = onValidate(validators?.get("date_of_birth") ?: "", validators),
            onValueChange = {  },
            labelColor = colorResource(2131099750),
            backgroundColor = colorResource(R.color.white)
        )

        // Email
        EyOutlinedTextField(
            modifier = Modifier
                .padding(vertical = Dimens.fieldSpacing)
                .testTag("emailField"),
            label = validators?.get("email") ?: "",
            textStyle = typography.bodyMedium.copy(
                colorResource(R.color.black),
                fontSize = Dimens.fieldFontSize
            ),
            value = request.email?:"",
            placeholder = validators?.get("enter_valid_email") ?: "",
            readOnly = isDisabled,
            isEnabled = true,
            shape = RoundedCornerShape(Dimens.fieldCornerRadius),
            singleLine = true,
            validationType = ValidationType.OnFocusLost,
            validationRules = onValidate(validators?.get("email") ?: "", validators),
            onValueChange = { email ->
                onFieldChange("email", email!!)
                emailState.value = null
            },
            onValidation = { isValid -> onGenderSelection(2, isValid) },
            labelColor = colorResource(2131099750),
            backgroundColor = colorResource(R.color.white),
            supportingText = emailState.value.orEmpty()
        )
    }
}
