/*
 * Turns the registration endpoints of a Retrofit service into results wrapped in Resource. The
 * account check and the OTP resend build their own flows: each emits Loading, awaits the call,
 * then emits Success with the body or Error with the HTTP message, status code and error body.
 * That error body is parsed with Gson into the same type as a successful response. Account
 * creation, password setting and the risk-zone profile fetch hand the awaited response to the
 * shared apiCall helper.
 */
package com.ixrerex.android.etihad.data.repository_impl.registration

import com.ey.model.api.Resource
import com.ey.model.feature.registration.AccountActivationRequest
import com.ey.model.feature.registration.CreateAccountDataRequest
import com.ey.model.feature.registration.checkAccount.CheckAccountRequest
import com.ey.model.feature.registration.checkAccount.CheckAccountResponse
import com.ey.model.feature.registration.resendOtp.ResendOTPRequest
import com.ey.model.feature.registration.resendOtp.ResendOTPResponse
import com.ey.network.AkamaiWrapper
import com.ey.network.apiservice.RegistrationServices
import com.ey.resources.utils.apiCall
import com.google.gson.Gson
import com.ixrerex.android.etihad.domain.repository.registration.RegistrationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

class RegistrationRepoImpl(
    private val apiService: RegistrationServices
) : RegistrationRepository {

     override suspend fun checkAccount(checkAccountRequest: CheckAccountRequest):Flow<Resource<CheckAccountResponse>> = flow {
        emit(Resource.Loading())
        // Any Throwable from building or awaiting the call, such as a network failure, becomes
        // null, and null falls into the error branch below.
        val result = try {
            val call = apiService.checkAccount(checkAccountRequest)
            call.awaitResponse()
        } catch (e: Throwable) {
            null
        }
        // Both a non-2xx response and a null result take the else branch, while a 2xx response
        // with an empty body still yields Success holding a null body.
        val resource = if (result?.isSuccessful == true) {
            Resource.Success(result.body())
        } else {
            // Reading the error body is not guarded; only the parsing is
            val errorBody = result?.errorBody()?.string()
            val response = try {
                // For example, a 400 response whose JSON matches CheckAccountResponse gives an
                // Error holding the parsed object, but a body that is not valid JSON throws and
                // leaves the response null.
                Gson().fromJson(errorBody, CheckAccountResponse::class.java)
            } catch (e: Exception) {
                null
            }
            // With no response at all, code falls back to 0 and message is null, so callers can
            // tell that no HTTP status came back.
            Resource.Error(message = result?.message(), code = result?.code() ?: 0, apiErrorResponse = response)
        }
        emit(resource)
    }

     override suspend fun createAccountDataApi(
        createAccountDataRequest: CreateAccountDataRequest
    ) = apiCall {
        apiService.createAccount(
            "*/*",
            AkamaiWrapper.buildUserAgent(),
            createAccountDataRequest
        ).awaitResponse()
    }

    override suspend fun getRiskZoneProfile() = apiCall { apiService.getRiskZoneProfiles().awaitResponse() }


     /**
      * Follows the same Loading, await and Success or Error sequence as checkAccount, but parses
      * any error body as ResendOTPResponse.
      */
     override suspend fun resendOtp(resendOTPRequest: ResendOTPRequest): Flow<Resource<ResendOTPResponse>> = flow {
        emit(Resource.Loading())
        val result = try {
            val call = apiService.resendOtp(
                resendOTPRequest
            )
            call.awaitResponse()
        } catch (e: Throwable) {
            null
        }
        val resource = if (result?.isSuccessful == true) {
            Resource.Success(result.body())
        } else {
            // Reading the error body is not guarded; only the parsing is
            val errorBody = result?.errorBody()?.string()
            val response = try {
                Gson().fromJson(errorBody, ResendOTPResponse::class.java)
            } catch (e: Exception) {
                null
            }
            Resource.Error(message = result?.message(), code = result?.code() ?: 0, apiErrorResponse = response)
        }
        emit(resource)
    }

     override suspend fun setPasswordDataApi(request: AccountActivationRequest) = apiCall {
        apiService.setPassword(
            "*/*",
            AkamaiWrapper.buildUserAgent(),
            request
        ).awaitResponse()
    }

}
