/*
 * Draws the create-account screen inside a full-size Material 3 surface, taking the request,
 * validation rules and create-account result from the supplied Compose states. Form edits,
 * validation and the account request go to the fragment's registration view model, while help
 * pages, login and navigation go through the fragment. On register, the entered date of birth is
 * stored in the view model's passportNumber state, which this composable reads back to decide
 * whether the consent age is reached. The OCR callback resets the result state and opens
 * OcrDataFragment with the encrypted data string in its arguments.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.api.Resource
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.registration.components.CreateAccountScreen
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

/**
 * Full-size surface hosting the create-account screen of [CreateAccountFragment].
 */
class RegistrationSurfaceContent(
    private val fragment: CreateAccountFragment,
    private val options: List<Option>,
    private val requestState: State<CreateAccountDataRequest>,
    private val validationRulesState: MutableState<Map<String, Map<String, Any>>?>,
    private val resourceState: State<Resource<Array<String>>?>
) {
    @Composable
    fun Content() {
        Surface(Modifier.fillMaxSize()) {
            val registrationViewModel = fragment.registrationViewModel
            // Reading each value inside the surface content subscribes this scope to those states,
            // so a later change recomposes the screen with fresh values.
            val createAccountRequest = requestState.value
            val validationRules = validationRulesState.value
            val resourceKit = fragment.resourceKit
            val createAccountResult = resourceState.value
            // The date of birth is read from passportNumber as dd/MM/yyyy text; the register
            // callback below writes the submitted date into it, which feeds this age check on the
            // next recomposition.
            val dobText = registrationViewModel.passportNumber.value
            // A consentAge that is not an Int, null included, becomes null here, so the check
            // falls back to 14.
            val consentAge = fragment.consentAge as? Int
            // True when the entered date of birth reaches the consent age (14 by default);
            // a date that cannot be parsed counts as reached.
            val isAboveConsentAge = try {
                // The pattern needs two-digit day and month, so text like 5/3/2010 or an empty
                // field throws DateTimeParseException and reaches the catch.
                val dob = LocalDate.parse(dobText, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                // until counts whole years only: someone whose 14th birthday is tomorrow gets 13,
                // so with the default 14 the result is false until that day; a future date gives a
                // negative count and is false too.
                dob.until(LocalDate.now(), ChronoUnit.YEARS) >= (consentAge ?: 14)
            } catch (e: DateTimeParseException) {
                true
            }
            // OnRegisterClick copies the submitted date of birth, or an empty string, into
            // passportNumber before calling createAccount. It then passes the GEO_COUNTRY_CODE
            // preference (default AE) as the country code, using the saved country code only when
            // that result is null or blank.
            CreateAccountScreen(
                password = registrationViewModel.password,
                createAccountRequest = createAccountRequest,
                options = options,
                validateForm = registrationViewModel::updateValidationState,
                onValueChange = registrationViewModel::updateField,
                onSwitchChange = registrationViewModel::updateBooleanField,
                validationRules = validationRules,
                getErrorMessage = { fragment.getErrorMessage(it) },
                onPrivacyPolicyOpen = {
                    fragment.registrationViewModel.trackAdobeAction(AdobeLinkName.PRIVACY_POLICY.value)
                    fragment.openHelpPage("PRIVACY_URL")
                },
                OnRegisterClick = { createAccountRequest ->
                    fragment.registrationViewModel.trackAdobeAction(AdobeLinkName.CONTINUE.value)
                    fragment.registrationViewModel.passportNumber.value = createAccountRequest.dateOfBirth ?: ""
                    fragment.registrationViewModel.createAccount(
                        createAccountRequest.title,
                        createAccountRequest.gender,
                        createAccountRequest.firstName,
                        createAccountRequest.lastName,
                        createAccountRequest.tAndCAcceptDate,
                        createAccountRequest.email,
                        createAccountRequest.dateOfBirth,
                        fragment.registrationViewModel.sharedPreferencesUtils
                            .getString("GEO_COUNTRY_CODE", "AE")
                            .orEmpty()
                            .ifBlank { fragment.sharedPreferencesUtils.getCountryCode() }
                    )
                },
                onLoginClick = {
                    fragment.callLoginActivity()
                },
                onNavigateToOcrData = { encryptedData ->
                    fragment.registrationViewModel.createAccountResultState.value = Resource.Reset()
                    fragment.findNavController().navigate(
                        R.id.OcrDataFragment,
                        Bundle().apply { putString("encryptedData", encryptedData) },
                        null,
                        null
                    )
                },
                viewState = createAccountResult,
                getFieldValidationRules = { field, rules ->
                    fragment.getFieldValidationRules(field, rules)
                },
                resourceKit = resourceKit,
                isAboveConsentAge = isAboveConsentAge,
                onDateOfBirthOpenOptionChange = { isUnder14 ->
                    fragment.registrationViewModel.applyDateOfBirthOptionState(isUnder14)
                }
            )
        }
    }
}
