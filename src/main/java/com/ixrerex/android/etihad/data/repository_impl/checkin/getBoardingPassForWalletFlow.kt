/*
 * Downloads a boarding pass for a wallet as a raw response body for the given token and type,
 * emitting Loading and then one Success or Error.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.awaitResponse

internal fun getBoardingPassForWalletFlow(
    repository: CheckInRepositoryImpl,
    token: String,
    type: String
): Flow<Resource<ResponseBody>> =
    flow {
        emit(Resource.Loading())
        val response = runCatching {
            repository.apiService.getBoardingPassForWallet(token, type, defaultHeaders()).awaitResponse()
        }.getOrNull()
        emit(
            when {
                // A null response means the call threw, so it is reported with no message and code
                // 0.
                response == null -> {
                    Resource.Error(null, 0)
                }

                response.isSuccessful -> {
                    Resource.Success(response.body())
                }

                else -> {
                    // HTTP failures keep their real status, so a 404 reply gives Error(message,
                    // 404).
                    Resource.Error(response.message(), response.code())
                }
            }
        )
    }
