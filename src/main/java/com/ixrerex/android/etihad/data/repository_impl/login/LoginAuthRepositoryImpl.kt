/*
 * Wraps Retrofit calls for the token exchange, session token and logout in cold flows that emit
 * Resource states. Each flow runs its call only when collected and awaits it with awaitResponse. A
 * successful response maps to Success with its body, and any other response maps to Error with the
 * message and HTTP code. A thrown call becomes a null response through runCatching, which yields
 * Error with code 0.
 */
package com.ixrerex.android.etihad.data.repository_impl.login

import com.ey.model.api.Resource
import com.ey.model.resource.LoginAuth
import com.ey.model.session.SessionTokenRequest
import com.ey.model.session.SessionTokenResponse
import com.ey.network.apiservice.LoginApiService
import com.ey.network.apiservice.SessionApiService
import com.ixrerex.android.etihad.domain.repository.login.LoginAuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

/**
 * Implementation of LoginAuthRepository
 */
class LoginAuthRepositoryImpl(
    private val apiService: LoginApiService,
    private val sessionApiService: SessionApiService
) : LoginAuthRepository {

    override fun getOktaToken(
        url: String,
        grantType: String,
        code: String,
        clientId: String,
        redirectUri: String,
        scope: String,
        codeVerifier: String
    ): Flow<Resource<LoginAuth>> = flow {
        emit(Resource.Loading())
        // runCatching turns any thrown exception, such as a network failure, into a null response,
        // so the else branch emits Error(null, 0).
        val response = runCatching {
            apiService.requestToken(
                url = url, contentType = "application/x-www-form-urlencoded", clientId = clientId,
                grantType = grantType, redirectUri = redirectUri, scope = scope,
                code = code, codeVerifier = codeVerifier
            )
                .awaitResponse()
        }.getOrNull()

        // isSuccessful covers 2xx codes only, and the body inside Success can still be null.
        if (response?.isSuccessful == true) {
            emit(Resource.Success(response.body()))
        } else
            emit(Resource.Error(response?.message(), response?.code() ?: 0))
    }

    override suspend fun getSessionToken(request: SessionTokenRequest): Flow<Resource<SessionTokenResponse>> = flow {
        emit(Resource.Loading())
        // Exceptions from the call itself are absorbed by runCatching, and this catch maps any
        // other Exception to Error with its message or a fallback text.
        try {
            val response = runCatching {
                sessionApiService.getSessionToken(request).awaitResponse()
            }.getOrNull()

            if (response?.isSuccessful == true) {
                emit(Resource.Success(response.body()))
            } else {
                emit(Resource.Error(response?.message(), response?.code() ?: 0))
            }
        } catch (e: Exception) {
            emit(Resource.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * Unlike the other two flows, no Loading is emitted here, so collectors see only the final
     * result.
     */
    override suspend fun logout(): Flow<Resource<Void>> = flow {
        try {
            val response = runCatching {
                apiService.logout().awaitResponse()
            }.getOrNull()

            if (response?.isSuccessful == true) {
                // With Void as the type, the body is expected to be null even on success.
                emit(Resource.Success(response.body()))
            } else {
                emit(Resource.Error(response?.message(), response?.code() ?: 0))
            }
        } catch (e: Exception) {
            emit(Resource.Error(e.message ?: "Unknown error"))
        }
    }
}
