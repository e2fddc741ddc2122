package com.ey.network.apiservice

import com.ey.model.feature.registration.AccountActivationRequest
import com.ey.model.feature.registration.AccountActivationResponse
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.model.feature.registration.CreateAccountResponse
import com.ey.model.feature.registration.RiskZoneProfilesResponse
import com.ey.model.feature.registration.checkAccount.CheckAccountRequest
import com.ey.model.feature.registration.checkAccount.CheckAccountResponse
import com.ey.model.feature.registration.resendOtp.ResendOTPRequest
import com.ey.model.feature.registration.resendOtp.ResendOTPResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface RegistrationServices {

    /**
     * Accept and User-Agent come from the caller on each call rather than from a fixed annotation,
     * so different values can be sent per request.
     */
    @POST("bff-quick-enrollment/signup/v1")
    fun createAccount(
        @Header("Accept") accept: String,
        @Header("User-Agent") agent: String,
        @Body createAccountDataRequest: CreateAccountDataRequest,
    ): Call<CreateAccountResponse>

    @Headers("Accept:*/*")
    @POST("bff-quick-enrollment/check-account/v1")
    fun checkAccount(
        @Body checkAccountRequest: CheckAccountRequest,
    ): Call<CheckAccountResponse>

    @Headers("Accept:*/*")
    @POST("ey-login/email/resend/v1")
    fun resendOtp(
        @Body resendOTPRequest: ResendOTPRequest,
    ): Call<ResendOTPResponse>

    @POST("bff-quick-enrollment/verify-account/v1")
    fun setPassword(
        @Header("Accept") accept: String,
        @Header("User-Agent") agent: String,
        @Body passwordRequest: AccountActivationRequest,
    ): Call<AccountActivationResponse>


    /**
     * The absolute URL replaces the client's base URL, so this request goes to that host whatever
     * base URL the client was built with.
     */
    @GET("https://assets.demobrand.example/campaign/riskZoneProfiles.json")
    fun getRiskZoneProfiles(): Call<RiskZoneProfilesResponse>

}
