/*
 * Renders the check-in contact form as one column: a title, an email field and a mobile number
 * field whose leading icon shows the chosen country and opens the country sheet. Both fields read
 * their text from contactInfoState and pass edits and validation results to callbackState through
 * small callback objects. Each field checks its rules only when it loses focus. Tapping the column
 * itself tells callbackState to reset validation. The caller owns the sheet state, its open flag,
 * the coroutine scope and the selected country, and this form only writes to them when the leading
 * icon is tapped.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import kotlinx.coroutines.launch
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.PhoneLeadingIconContainer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.shape.RoundedCornerShape

import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.resource.Country
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState
import com.ixrerex.android.etihad.utils.PhoneNumberValidationRule

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.presentation.atom.ValidationType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import kotlinx.coroutines.CoroutineScope

/**
 * Stateless apart from the MutableState values passed in: isSheetOpen and selectedCountry are
 * written or read here, and enabled turns both text fields on or off together.
 */
@Composable
internal fun ContactInfoCardContent(
    callbackState: ContactInfoCallbackState,
    labels: Map<String, String>,
    contactInfoState: State<ContactInfoState>,
    enabled: Boolean,
    resourceKit: ResourceKit,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    isSheetOpen: MutableState<Boolean>,
    selectedCountry: MutableState<Country>,
) {
    // The clickable on the whole column gives a tap outside the fields a way to clear shown
    // validation errors through onResetValidation.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Dimens.dp16)
                .testTag("contactInfoCard")
                .clickable { callbackState.onResetValidation() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every label lookup in this form falls back to an empty string, so a missing key leaves
        // blank text rather than failing.
        FormText(
            text =
                TextType.PlainText(
                    labels["contactInformation"] ?: ""
                ),
            style =
                typography.bodyLarge.copy(
                    color = colorResource(R.color.text_primary),
                    fontSize = Dimens.sp18,
                    fontWeight = FontWeight.Normal,
                ),
        )

        Spacer(modifier = Modifier.height(Dimens.dp16))

        EyOutlinedTextField(
            modifier = Modifier.testTag("emailAddressInput"),
            label = labels["emailAddress"] ?: "",
            textStyle = typography.bodyMedium.copy(color = colorResource(R.color.text_primary), fontSize = Dimens.sp16),
            unfocusedColor = colorResource(2131099750),
            validationRules =
                listOf(
                    ValidationRule(
                        regex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$",
                        errorMessage = labels["invalid_email"] ?: "",
                    ),
                ),
            errorMessage = labels["invalid_email"] ?:"",
            shape = RoundedCornerShape(Dimens.dp6),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            validationType = ValidationType.OnFocusLost,
            isEnabled = enabled,
            value = contactInfoState.value.emailAddress,
            onValueChange = ContactInfoCardEmailChange(callbackState),
            onValidation = ContactInfoCardEmailValidStatus(callbackState),
        )

        Spacer(modifier = Modifier.height(Dimens.dp16))

        // Dialing prefix without its leading "+"
        val selectedCode = contactInfoState.value.selectedCountryPhonePrefix.removePrefix("+")

        // Both rules share the enter_valid_phone message. The regex allows digit groups split by
        // single whitespace, so "50 123 4567" passes but "50  123" (two spaces) or a leading space
        // fails. The second rule is built from the prefix without "+" (for example "+44" becomes
        // "44").
        val validPhoneRules =
            listOf(
                ValidationRule(
                    regex = "^[0-9]+(?:\\s[0-9]+)*$",
                    errorMessage = labels["enter_valid_phone"] ?: "",
                ),
                PhoneNumberValidationRule.rule(
                    selectedCode,
                    labels["enter_valid_phone"] ?: "",
                ),
            )

        // The number keyboard is shown, but the regex still decides what is valid when focus
        // leaves the field.
        EyOutlinedTextField(
            modifier = Modifier.testTag("mobileNumberInput"),
            label = labels["mobileNumber"] ?: "",
            textStyle = typography.bodyMedium.copy(color = colorResource(R.color.text_primary), fontSize = Dimens.sp16),
            unfocusedColor = colorResource(2131099750),
            value = contactInfoState.value.mobileNumber,
            errorMessage = labels["enter_valid_phone"] ?: "",
            validationRules = validPhoneRules,
            validationType = ValidationType.OnFocusLost,
            isEnabled = enabled,
            shape = RoundedCornerShape(Dimens.dp6),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = ContactInfoCardMobileNumberChange(callbackState),
            onValidation = ContactInfoCardMobileValidStatus(callbackState),
            // The flag and dialling code of the chosen country open the country sheet.
            leadingIcon = {
                PhoneLeadingIconContainer(
                    modifier = Modifier.clickable {
                        // The flag is set before the sheet animates, so code that reads
                        // isSheetOpen sees the sheet as open while show() is still running.
                        isSheetOpen.value = true
                        // show() is a suspending call, so it has to run in the caller's scope
                        // rather than directly in the click lambda.
                        coroutineScope.launch { sheetState.show() }
                    },
                    countryCode = selectedCountry.value?.code.orEmpty(),
                    label = selectedCountry.value?.mobileCode.orEmpty(),
                    resourceKit = resourceKit
                )
            },
        )
    }
}
