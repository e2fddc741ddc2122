package com.ixrerex.android.etihad.presentation.viewmodel.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.EYDateUtils
import com.ey.common.SecurityUtils
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.registration.AccountActivationRequest
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.domain.repository.registration.RegistrationRepository
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.ixrerex.android.etihad.presentation.viewmodel.common.EyCommonViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val profileRepository: ProfileRepository,
    val sharedPreferencesUtils: SharedPreferencesUtils,
    private val resourceKit: ResourceKit,
    eventTracker: AdobeEventTracker
) : EyCommonViewModel(eventTracker) {

    /**
     * Sent as the consent flag on activation: "1" or "0" from consentAccepted, or "-1" once
     * the date of birth locked consent.
     */
    private var consentIndex = -1
    var consentLocked = false
    var termsAccepted = false

    val firstName = mutableStateOf("")
    val lastName = mutableStateOf("")
    val email = mutableStateOf("")
    val mobileNumber = mutableStateOf("")
    val passportNumber = mutableStateOf("")
    val consentAccepted = mutableStateOf(false)
    val password = mutableStateOf("")

    /** The create-account form as entered; the form's field callbacks write it. */
    val createAccountDataRequestState = MutableStateFlow(CreateAccountDataRequest())
    val createAccountDataRequestFlow: StateFlow<CreateAccountDataRequest> = createAccountDataRequestState

    // Consent toggle states
    /**
     * One validity flag per checked form field (index 0 first name, 1 last name, 2 email),
     * written by [updateValidationState].
     */
    val consentStates = MutableStateFlow(List(4) { mutableStateOf(false) })
    /**
     * The list itself never changes, so this flow does not emit when a toggle flips. Observers
     * must read each MutableState to see changes.
     */
    val consentStatesFlow: StateFlow<List<MutableState<Boolean>>> = consentStates

    // --- STATE FLOWS FOR API RESULTS ---
    /** The screen sets it back to Reset before it leaves for the next step. */
    val createAccountResultState = MutableStateFlow<Resource<*>>(Resource.Reset<Nothing>())
    val createAccountResultFlow = createAccountResultState.asStateFlow()

    private val _generatePassResult = MutableStateFlow<Resource<*>>(Resource.Reset<Nothing>())
    val generatePassResultFlow: StateFlow<Resource<*>> = _generatePassResult

    private val _accountActivationResult = MutableStateFlow<Resource<*>>(Resource.Reset<Nothing>())
    val accountActivationResultFlow: StateFlow<Resource<*>> = _accountActivationResult

    private val _riskZoneResult = MutableStateFlow<Resource<*>>(Resource.Reset<Nothing>())
    val riskZoneResultFlow: StateFlow<Resource<*>> = _riskZoneResult
    // -----------------------------------

    fun accountActivationRequest(
        bookingReferenceNumber: String?,
        ffNumber: String?,
        countryOfResidence: String?,
        countryCode: String?,
                        mobileNumber: String?,
        fingerprint: String?
    ){
        // Once consentLocked is set, later calls resend the last computed index and ignore changes
        // to consentAccepted.
        if (!consentLocked) {
            consentIndex = if (consentAccepted.value) 1 else 0
        }
        launchSafely {
            registrationRepository.setPasswordDataApi(
                passwordRequest = AccountActivationRequest(
                    confirmationNumber = bookingReferenceNumber.orEmpty(),
                    countryCode = resourceKit.getIso3CodeByCountryName(countryOfResidence.orEmpty()).orEmpty(),
                    deviceId = fingerprint.orEmpty(),
                    mobileNumberCountryCode = countryCode?.replace("+","",false).orEmpty(),
                    mobileNumber = mobileNumber.orEmpty(),
                    password = ffNumber.orEmpty(),
                    isConsentAccepted = consentIndex.toString()
                )
            ).collect { resource ->
                _accountActivationResult.value = resource
                
                // Adobe tracking for API errors (Continue button)
                if (resource is Resource.Error) {
                    // Errors without an apiError or without a non-empty code are published to the
                    // result flow but never tracked.
                    resource.apiError?.let { apiError ->
                        if (!apiError.code.isNullOrEmpty()) {
                            trackError(
                                pageName = AdobeLinkName.CONTINUE.value,
                                linkLocation = "BUTTON", // touch event
                                errorCode = apiError.code,
                                errorMessage = apiError.message,
                                fieldLevelCode = apiError.source // method name
                            )
                        }
                    }
                } else if (resource is Resource.Success) {
                    // Track success event
                    trackAdobeAction(
                        linkName = AdobeLinkName.CONTINUE.value,
                        eventName = AdobeEventName.REGISTRATION_SUCCESS.eventName,
                        linkLocation = "BUTTON"
                    )
                }
            }
        }
    }

    /**
     * Runs with no arguments. Each emission overwrites the previous risk-zone result.
     */
    fun checkRiskZoneProfile(

    ){
        launchSafely {
            registrationRepository.getRiskZoneProfile().collect { resource ->
                _riskZoneResult.value = resource
            }
        }
    }

    fun createAccountRequest(
        title: String?,
        firstName: String?,
        middleName: String?,
        lastName: String?,
        consentAccepted: Boolean,
        passportNumber: String?,
        dateOfBirth: String?,
        iataAgentBookingReference: String?,
    ) {
        submitCreateAccount {
                CreateAccountDataRequest(
                    title = title,
                    firstName = firstName?.trim(),
                    lastName = lastName?.trim(),
                    passportNumber = passportNumber,
                    dateOfBirth = dateOfBirth?.let {
                        // Converts the day-first input to ISO order, so "25/12/1990" becomes
                        // "1990-12-25". The English locale is passed explicitly rather than taken
                        // from the device.
                        with(EYDateUtils) {
                            dateOfBirth.reformatDateWithLocale(
                                inputFormat = "dd/MM/yyyy",
                                outputFormat = "yyyy-MM-dd",
                                locale = Locale.ENGLISH
                            )
                        }
                    },
                    middleName = middleName?.trim(),
                    consentAccepted = consentAccepted,
                    iataBookingRef = iataAgentBookingReference,
                    language = "EYAPPMOB",
                )
        }
    }

    /**
     * Sends the create-account form [request] builds (inside the launch, so a failure to build it
     * is reported like a failed call): each emission becomes the create-account result; an error
     * carrying an API error code is tracked.
     */
    private fun submitCreateAccount(request: () -> CreateAccountDataRequest) {
        launchSafely {
            registrationRepository.createAccountDataApi(
                createAccountDataRequest = request()
            ).collect { resource ->
                createAccountResultState.value = resource

                if (resource is Resource.Error) {
                    resource.apiError?.let { apiError ->
                        if (!apiError.code.isNullOrEmpty()) {
                            trackError(
                                pageName = AdobeLinkName.CONTINUE.value,
                                linkLocation = "BUTTON", // touch event
                                errorCode = apiError.code,
                                errorMessage = apiError.message,
                                fieldLevelCode = apiError.source // method name
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The register button of the create-account form: the form as entered, the date of birth
     * turned from "dd/MM/yyyy" into "yyyy-MM-dd", names and e-mail trimmed.
     */
    fun createAccount(
        title: String?,
        gender: String?,
        firstName: String?,
        lastName: String?,
        tAndCAcceptDate: Boolean,
        email: String?,
        dateOfBirth: String?,
        countryCode: String?,
    ) {
        submitCreateAccount {
            CreateAccountDataRequest(
                title = title,
                firstName = firstName?.trim(),
                lastName = lastName?.trim(),
                gender = gender,
                dateOfBirth = dateOfBirth?.let {
                    with(EYDateUtils) {
                        it.reformatDateWithLocale(
                            inputFormat = "dd/MM/yyyy",
                            outputFormat = "yyyy-MM-dd",
                            locale = Locale.ENGLISH
                        )
                    }
                },
                email = email?.trim(),
                language = "EYAPPMOB",
                tAndCAcceptDate = tAndCAcceptDate,
                countryCode = countryCode,
            )
        }
    }

    /**
     * A text field of the create-account form changed: [key] names the field ("title", "gender",
     * "firstName", "lastName", "dob", "email"); other keys leave the form as it is.
     */
    fun updateField(key: String, value: String) {
        val request = createAccountDataRequestState.value
        createAccountDataRequestState.value = when (key) {
            "gender" -> request.copy(gender = value)
            "lastName" -> request.copy(lastName = value)
            "firstName" -> request.copy(firstName = value)
            "dob" -> request.copy(dateOfBirth = value)
            "email" -> request.copy(email = value)
            "title" -> request.copy(title = value)
            else -> request
        }
    }

    /** A switch of the create-account form changed; only "termsAndCondition" is one. */
    fun updateBooleanField(key: String, value: Boolean) {
        if (key == "termsAndCondition") {
            createAccountDataRequestState.value = createAccountDataRequestState.value.copy(tAndCAcceptDate = value)
        }
    }

    /** Records whether the form field at [index] (see [consentStates]) holds a valid value. */
    fun updateValidationState(index: Int, isValid: Boolean) {
        consentStates.value[index].value = isValid
    }

    /**
     * The date of birth put the member below the consent age ([isUnder14]) or not. Below it the
     * consent question does not apply: the flag is locked, so activation sends "-1", and any
     * earlier tick is cleared.
     */
    fun applyDateOfBirthOptionState(isUnder14: Boolean) {
        consentLocked = isUnder14
        if (isUnder14) {
            consentIndex = -1
            consentAccepted.value = false
        }
    }

    fun generatePass(
        password: String?
    ){
        launchSafely {
            profileRepository.generatePass(
                SecurityUtils.encrypt(password)
            ).collect{
                _generatePassResult.value = it
            }
        }
    }
}
