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
     * Sent as the consent flag on activation: "1" or "0" from consentAccepted, or "-1" if
     * consentLocked was set before any activation call.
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

    private val _createAccountDataRequest = MutableStateFlow(CreateAccountDataRequest())
    val createAccountDataRequestFlow: StateFlow<CreateAccountDataRequest> = _createAccountDataRequest

    // Consent toggle states
    private val _consentStates = MutableStateFlow(List(4) { mutableStateOf(false) })
    /**
     * The list itself never changes, so this flow does not emit when a toggle flips. Observers
     * must read each MutableState to see changes.
     */
    val consentStatesFlow: StateFlow<List<MutableState<Boolean>>> = _consentStates

    // --- STATE FLOWS FOR API RESULTS ---
    private val _createAccountResult = MutableStateFlow<Resource<*>>(Resource.Reset<Nothing>())
    val createAccountResultFlow = _createAccountResult.asStateFlow()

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
        launchSafely {
            registrationRepository.createAccountDataApi(
                createAccountDataRequest = CreateAccountDataRequest(
                    title = title,
                    firstName = firstName.orEmpty().first().toString(),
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
            ).collect { resource ->
                _createAccountResult.value = resource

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
