/*
 * Drives the account-activation OTP screen: checkAccount submits a user id and code, and resendOtp
 * asks for a new code. Each one collects its repository's Resource stream into one OTPViewState,
 * which is exposed as a StateFlow. Both entry points clear the state before launching. Each
 * emission then goes to an overload chosen by argument count, which casts the payload to that
 * call's response type. Non-null successes and all errors replace the state through copy() with a
 * fresh timestamp. The loader lives in a nested flow that every copy shares, and it is toggled
 * directly. Successes and errors with a non-empty code also send tracking events.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.registration

import com.ey.adobe.model.AdobeEventName
import com.ey.model.api.Resource
import com.ey.model.feature.registration.checkAccount.CheckAccountRequest
import com.ey.model.feature.registration.checkAccount.CheckAccountResponse
import com.ey.model.feature.registration.resendOtp.ResendOTPRequest
import com.ey.model.feature.registration.resendOtp.ResendOTPResponse
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.domain.repository.registration.RegistrationRepository
import com.ixrerex.android.etihad.presentation.ui.registration.OTPViewState
import com.ixrerex.android.etihad.presentation.viewmodel.common.EyCommonViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ActivationOtpViewModel @Inject constructor(
    private val repository: RegistrationRepository,
    adobeEventTracker: AdobeEventTracker
) : EyCommonViewModel(adobeEventTracker) {

    /**
     * The state starts with every flag cleared. isLoading is its own MutableStateFlow, and each
     * later copy() carries that same instance along.
     */
    private val state = MutableStateFlow(
        OTPViewState(
            isValidateOTPSuccessResponse = false,
            checkAccountResponse = null,
            isResendOTPSuccessResponse = false,
            failureResponse = null,
            timestamp = 0L,
            isLoading = MutableStateFlow(false)
        )
    )
    val stateFlow: StateFlow<OTPViewState> = state.asStateFlow()

    fun checkAccount(userId: String, otp: String) {
        resetState()
        launchSafely {
            // The single-argument overload handles check-account emissions, so the loader is
            // always raised on Loading for this call.
            repository.checkAccount(CheckAccountRequest(userId, otp)).collect { performBaseApiResponse(it) }
        }
    }

    fun resendOtp(userId: String, showLoader: Boolean) {
        resetState()
        launchSafely {
            // showLoader only affects Loading emissions. With false, a resend runs without raising
            // the loader, and Success, Error and Reset still lower it.
            repository.resendOtp(ResendOTPRequest(userId)).collect { performBaseApiResponse(it, showLoader) }
        }
    }

    // Clears the current state object in place instead of emitting a new one
    private fun resetState() {
        state.value.apply {
            isValidateOTPSuccessResponse = false
            checkAccountResponse = null
            isResendOTPSuccessResponse = false
            failureResponse = null
            timestamp = 0L
            isLoading.value = false
        }
    }

    /**
     * This overload serves resendOtp only. A Success payload of any other type would fail the cast
     * to ResendOTPResponse.
     */
    private fun performBaseApiResponse(apiResponse: Resource<out Any?>, showLoader: Boolean) {
        when (apiResponse) {
            is Resource.Success -> {
                // isLoading is a nested flow that copy() shares rather than duplicates, so the UI
                // sees the loader change without a new state emission. It is lowered even when the
                // payload is null; a null payload otherwise leaves the state unchanged and sends no
                // tracking event.
                state.value.isLoading.value = false
                val response = apiResponse.data as ResendOTPResponse?
                response?.let {
                    // A fresh timestamp keeps the copy from comparing equal to the current value,
                    // which StateFlow would not emit again.
                    state.value = state.value.copy(
                        isResendOTPSuccessResponse = true,
                        timestamp = System.currentTimeMillis(),
                    )
                    trackAdobeAction(
                        linkName = "VALIDATE_OTP",
                        eventName = AdobeEventName.OTP_SUCCESS.eventName
                    )
                }
            }

            is Resource.Error -> {
                // Error emissions may still carry a parsed body, and its apiErrors drive the
                // failure state.
                performErrorResponse(apiResponse.data as ResendOTPResponse?)
            }

            is Resource.Loading -> {
                if (!state.value.isLoading.value && showLoader) {
                    state.value.isLoading.value = true
                }
            }

            is Resource.Reset -> {
                // Reset only lowers the loader and leaves the result fields as they are.
                state.value.isLoading.value = false
            }
            is Resource.Complete -> {}
        }
    }

    private fun performBaseApiResponse(apiResponse: Resource<out Any?>) {
        when (apiResponse) {
            is Resource.Success -> {
                state.value.isLoading.value = false
                val response = apiResponse.data as CheckAccountResponse?
                response?.let {
                    // checkAccountResponse keeps the whole payload, so the screen can read it
                    // after isValidateOTPSuccessResponse turns true.
                    state.value = state.value.copy(
                        isValidateOTPSuccessResponse = true,
                        checkAccountResponse = it,
                        timestamp = System.currentTimeMillis(),
                    )
                    trackAdobeAction(
                        linkName = "VALIDATE_OTP",
                        eventName = AdobeEventName.OTP_SUCCESS.eventName
                    )
                }
            }

            is Resource.Error -> {
                performErrorResponse(apiResponse.data as CheckAccountResponse?)
            }

            is Resource.Loading -> {
                if (!state.value.isLoading.value) {
                    state.value.isLoading.value = true
                }
            }

            is Resource.Reset -> {
                state.value.isLoading.value = false
            }
            is Resource.Complete -> {}
        }
    }

    /**
     * Only the first API error is surfaced. If the error body could not be read, or apiErrors is
     * null or empty, failureResponse becomes null and no tracking happens.
     */
    private fun performErrorResponse(apiResponse: CheckAccountResponse?) {
        // The copy below shares this flow, so the new state also shows the loader lowered.
        state.value.isLoading.value = false
        // failureResponse is replaced even when it is null. With the new timestamp, an unreadable
        // error still produces an emission.
        state.value = state.value.copy(
            failureResponse = apiResponse?.apiErrors?.getOrNull(0),
            timestamp = System.currentTimeMillis()
        )
        apiResponse?.apiErrors?.getOrNull(0)?.let {
            // Tracking needs a code that is both non-null and non-empty. For example, code "E1" is
            // tracked with its message and source, while "" is skipped.
            it.code?.let { code ->
                if (code.isNotEmpty()) {
                    trackOtpValidationError(errorCode = it.code, errorMessage = it.message, errorFieldId = it.source)
                }
            }
        }
    }

    /**
     * Handles resend errors with the same rules as the check-account version above.
     */
    private fun performErrorResponse(apiResponse: ResendOTPResponse?) {
        state.value.isLoading.value = false
        state.value = state.value.copy(
            failureResponse = apiResponse?.apiErrors?.getOrNull(0),
            timestamp = System.currentTimeMillis()
        )
        apiResponse?.apiErrors?.getOrNull(0)?.let {
            it.code?.let { code ->
                if (code.isNotEmpty()) {
                    trackOtpValidationError(errorCode = it.code, errorMessage = it.message, errorFieldId = it.source)
                }
            }
        }
    }

}
