/*
 * Declares the registration calls: account creation, account check, OTP resend, activation and
 * risk-zone profile lookup. Each is a suspend call returning a Flow of Resource that the caller
 * must collect from a coroutine.
 */
package com.ixrerex.android.etihad.domain.repository.registration

import com.ey.model.api.Resource
import com.ey.model.feature.registration.AccountActivationRequest
import com.ey.model.feature.registration.AccountActivationResponse
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.model.feature.registration.CreateAccountResponse
import com.ey.model.feature.registration.RiskZoneProfilesResponse
import com.ey.model.feature.registration.checkAccount.CheckAccountRequest
import com.ey.model.feature.registration.checkAccount.CheckAccountResponse
import com.ey.model.feature.registration.resendOtp.ResendOTPRequest
import com.ey.model.feature.registration.resendOtp.ResendOTPResponse

import kotlinx.coroutines.flow.Flow

/**
 * Abstraction over the create-account API, exposing results as `Flow<Resource<…>>`.
 */
interface RegistrationRepository {

    /**
     * Takes an AccountActivationRequest despite its password name, so setting a password and
     * activating an account share one request type.
     */
    suspend fun setPasswordDataApi(
        passwordRequest: AccountActivationRequest
    ): Flow<Resource<AccountActivationResponse>>

    suspend fun createAccountDataApi(
        createAccountDataRequest: CreateAccountDataRequest
    ): Flow<Resource<CreateAccountResponse>>

    suspend fun checkAccount(
        checkAccountRequest: CheckAccountRequest
    ): Flow<Resource<CheckAccountResponse>>

    suspend fun resendOtp(
        resendOTPRequest: ResendOTPRequest
    ): Flow<Resource<ResendOTPResponse>>

    /**
     * The only call here without a parameter, so the profiles request takes no input from the
     * caller.
     */
    suspend fun getRiskZoneProfile(): Flow<Resource<RiskZoneProfilesResponse>>
}
