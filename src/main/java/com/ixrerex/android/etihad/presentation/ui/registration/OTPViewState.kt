/*
 * Holds one snapshot of the one-time-code flow: flags for validation and resend success, the
 * account-check result, any error, a timestamp, and a loading flow that screens collect.
 */
package com.ixrerex.android.etihad.presentation.ui.registration

import com.ey.model.feature.registration.checkAccount.ApiError
import com.ey.model.feature.registration.checkAccount.CheckAccountResponse
import kotlinx.coroutines.flow.MutableStateFlow

data class OTPViewState(
    var isValidateOTPSuccessResponse: Boolean,
    var checkAccountResponse: CheckAccountResponse?,
    var isResendOTPSuccessResponse: Boolean,
    var failureResponse: ApiError?,
    var timestamp: Long,
    val isLoading: MutableStateFlow<Boolean>,
)
