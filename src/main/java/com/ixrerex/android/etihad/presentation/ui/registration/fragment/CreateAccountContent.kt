package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.api.Resource
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.model.feature.registration.CreateAccountResponse
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.registration.subComponents.CreateAccountButtonContainer
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyCheckbox
import ey.material.components.presentation.atom.EyOutlinedTextField
import ey.material.components.presentation.atom.ValidationRule
import ey.material.components.ui.theme.Dimens
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

/*
 * The create-account form of CreateAccountFragment: title, first and last name (as in the
 * passport), e-mail, date of birth and the terms; each field is checked with the fragment's
 * validation rules (getFieldValidationRules). Continue sends the enrolment, and a created enrolment
 * leads on to the activation code (destination OcrDataFragment, argument "encryptedData").
 */

/** The values of the form and whether each passes its rules, field name to text. */
internal class CreateAccountFormState {
    val values = mutableMapOf(
        "title" to mutableStateOf(""),
        "first_name" to mutableStateOf(""),
        "last_name" to mutableStateOf(""),
        "email" to mutableStateOf(""),
        "date_of_birth" to mutableStateOf(""),
    )
    val termsAccepted = mutableStateOf(false)
}

/** The first rule of [rules] that [value] breaks, or null when it passes them all. */
internal fun firstBrokenRule(value: String, rules: List<ValidationRule>): ValidationRule? =
    rules.firstOrNull { rule -> rule.regex != null && !Regex(rule.regex!!).matches(value) }

/** Whether the date of birth (dd/MM/yyyy) reaches the consent age; a date that cannot be read counts as reached. */
internal fun isAboveConsentAge(dateOfBirth: String, consentAge: Int, today: LocalDate = LocalDate.now()): Boolean =
    try {
        val dob = LocalDate.parse(dateOfBirth, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        dob.until(today, ChronoUnit.YEARS) >= consentAge
    } catch (e: DateTimeParseException) {
        true
    }

@Composable
internal fun CreateAccountFragment.createAccountContent(
    consent: List<MutableState<Boolean>>,
    data: State<CreateAccountDataRequest>,
    rule: MutableState<ValidationRule?>,
    state: State<Resource<*>>,
) {
    val labels = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    LaunchedEffect(Unit) { loadCreateAccountLabels(labels) }
    val form = remember { CreateAccountFormState() }
    val texts = labels.value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.dp16)
    ) {
        FormText(text = TextType.PlainText(texts["as_per_your_passport"].orEmpty()))
        for ((key, valueState) in form.values) {
            val label = texts[key].orEmpty()
            // The rules are keyed by the field's label text, as getFieldValidationRules reads them.
            val broken = if (valueState.value.isEmpty()) null
            else firstBrokenRule(valueState.value, getFieldValidationRules(label, texts))
            EyOutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.dp8)
                    .testTag(key),
                label = label,
                value = valueState.value,
                onValueChange = { valueState.value = it },
                singleLine = true,
                supportingText = broken?.errorMessage.orEmpty(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (key == "email") KeyboardType.Email else KeyboardType.Text
                ),
            )
        }
        val dob = form.values.getValue("date_of_birth").value
        val aboveConsentAge = isAboveConsentAge(dob, consentAge as? Int ?: 14)
        EyCheckbox(
            label = texts[if (aboveConsentAge) "joining_terms" else "consent_age_message"].orEmpty(),
            checked = form.termsAccepted.value,
            onCheckedChange = {
                form.termsAccepted.value = it
                consent.firstOrNull()?.value = it
            },
            modifier = Modifier
                .padding(top = Dimens.dp16)
                .testTag("terms"),
        )
        CreateAccountButtonContainer(
            translations = texts,
            onContinue = {
                registrationViewModel.trackAdobeAction(AdobeLinkName.CONTINUE.value)
                val complete = form.values.all { (key, value) ->
                    value.value.isNotEmpty() &&
                        firstBrokenRule(value.value, getFieldValidationRules(texts[key].orEmpty(), texts)) == null
                } && form.termsAccepted.value
                if (complete) {
                    rule.value = null
                    registrationViewModel.passportNumber.value = dob
                    registrationViewModel.createAccountRequest(
                        title = form.values.getValue("title").value,
                        firstName = form.values.getValue("first_name").value,
                        middleName = null,
                        lastName = form.values.getValue("last_name").value,
                        consentAccepted = form.termsAccepted.value,
                        passportNumber = null,
                        dateOfBirth = dob,
                        iataAgentBookingReference = null,
                    )
                } else {
                    rule.value = ValidationRule(errorMessage = texts["field_cannot_be_empty"].orEmpty())
                }
            },
            onLogin = { callLoginActivity() },
        )
        rule.value?.errorMessage?.let { message ->
            FormText(
                modifier = Modifier.testTag("formError"),
                text = TextType.PlainText(message),
            )
        }
    }
}

/** The enrolment answer: a created one opens the activation code step with its reference. */
internal suspend fun CreateAccountFragment.observeCreateAccountEffects(rule: MutableState<ValidationRule?>) {
    registrationViewModel.createAccountResultFlow.collect { result ->
        when (result) {
            is Resource.Loading -> ProgressDialogUtil.showProgress(requireContext())
            is Resource.Success -> {
                ProgressDialogUtil.dismissProgress()
                val encryptedData = (result.data as? CreateAccountResponse)?.encryptedData
                if (encryptedData != null) {
                    navController.navigate(
                        R.id.OcrDataFragment,
                        Bundle().apply { putString("encryptedData", encryptedData) },
                        getDefaultNavOptions(),
                    )
                }
            }
            is Resource.Error -> {
                ProgressDialogUtil.dismissProgress()
                rule.value = ValidationRule(
                    errorMessage = result.message ?: resourceKit.getLabel("something_went_wrong_please_try_again")
                )
            }
            else -> ProgressDialogUtil.dismissProgress()
        }
    }
}
