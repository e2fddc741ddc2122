package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.api.Resource
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.model.feature.registration.CreateAccountResponse
import com.ey.model.settings.GenderDataObject
import com.ey.model.settings.UserTitleObject
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.registration.components.CreateAccountScreen
import ey.material.components.presentation.atom.ValidationRule
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

/*
 * The create-account form of CreateAccountFragment (CreateAccountScreen): title, first and last
 * name (as in the passport), gender, date of birth, e-mail and the terms; each field is checked
 * with the fragment's validation rules (getFieldValidationRules). Continue sends the enrolment
 * with the member's country, and a created enrolment leads on to the activation code
 * (destination OcrDataFragment, argument "encryptedData").
 */

/** The first rule of [rules] that [value] breaks, or null when it passes them all. */
internal fun firstBrokenRule(value: String, rules: List<ValidationRule>): ValidationRule? =
    rules.firstOrNull { rule -> rule.regex != null && !Regex(rule.regex!!).matches(value) }

/** Whether the date of birth (dd/MM/yyyy) reaches the consent age; a date that cannot be read counts as reached. */
internal fun isAboveConsentAge(dateOfBirth: String, consentAge: Int, today: LocalDate = LocalDate.now()): Boolean =
    try {
        val dob = LocalDate.parse(dateOfBirth, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // until counts only whole completed years, so one day short of the birthday is a year less.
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
    val titles = remember { mutableStateOf<List<UserTitleObject>>(emptyList()) }
    val genders = remember { mutableStateOf<List<GenderDataObject>>(emptyList()) }
    LaunchedEffect(Unit) {
        loadCreateAccountLabels(labels)
        titles.value = resourceKit.getTitleCodeList()
        genders.value = listOf(
            GenderDataObject(resourceKit.getLabel("male").orEmpty(), "M"),
            GenderDataObject(resourceKit.getLabel("female").orEmpty(), "F"),
        )
    }
    // The message of a refused enrolment (an e-mail already registered) shows under the e-mail.
    val emailMessage = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(rule.value) { emailMessage.value = rule.value?.errorMessage }
    // Anything other than an Int falls back to the default age of 14.
    val age = consentAge as? Int ?: 14
    // passportNumber holds the date-of-birth text (DateOfBirthChangeListener).
    val aboveConsentAge = isAboveConsentAge(registrationViewModel.passportNumber.value, age)

    CreateAccountScreen(
        labels = labels.value,
        request = data.value,
        titles = titles,
        genders = genders.value,
        validityFlags = consent,
        isLoading = state.value is Resource.Loading,
        emailMessage = emailMessage,
        showJoiningTerms = aboveConsentAge,
        getFieldValidationRules = ::getFieldValidationRules,
        onFieldChange = FieldChangeListener(registrationViewModel),
        onSwitchChange = TermsChangeListener(registrationViewModel),
        onValidationChange = ConsentCheckedListener(registrationViewModel),
        onDateOfBirthSelected = { dateOfBirth ->
            DateOfBirthChangeListener(this).invoke(dateOfBirth)
            registrationViewModel.applyDateOfBirthOptionState(!isAboveConsentAge(dateOfBirth, age))
        },
        onTermsClick = TermsLinkClickListener(this),
        onPrivacyClick = {
            registrationViewModel.trackAdobeAction(AdobeLinkName.PRIVACY_POLICY.value)
            openHelpPage("PRIVACY_URL")
        },
        onRegisterClick = { request ->
            registrationViewModel.trackAdobeAction(AdobeLinkName.CONTINUE.value)
            rule.value = null
            // The stored GEO_COUNTRY_CODE (default "AE") is sent; a blank one falls back to the
            // member's country code.
            registrationViewModel.createAccount(
                request.title,
                request.gender,
                request.firstName,
                request.lastName,
                request.tAndCAcceptDate,
                request.email,
                request.dateOfBirth,
                registrationViewModel.sharedPreferencesUtils
                    .getString("GEO_COUNTRY_CODE", "AE")
                    .orEmpty()
                    .ifBlank { sharedPreferencesUtils.getCountry().orEmpty() },
            )
        },
        onLoginClick = { callLoginActivity() },
    )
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
                    // Reset first, so coming back to this screen does not lead on again.
                    registrationViewModel.createAccountResultState.value = Resource.Reset<Nothing>()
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
