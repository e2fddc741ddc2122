/*
 * Loads a boarding pass for a token, emitting Loading and then either Success with the body or
 * Error; a thrown exception and a non-2xx reply both end up as Error.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.BoardingPassResponse
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

internal fun getBoardingPassFlow(
    repository: CheckInRepositoryImpl,
    token: String
): Flow<Resource<BoardingPassResponse>> =
    flow {
        emit(Resource.Loading())
        val response =
            runCatching {
                repository.apiService
                    .getBoardingPass(token, defaultHeaders())
                    .awaitResponse()
            }.getOrNull()

        emit(
            if (response != null && response.isSuccessful) {
                // The body is passed on as it is and can be null, for example on a 204 reply.
                Resource.Success(response.body())
            } else {
                Resource.Error(response?.message(), response?.code() ?: 0)
            }
        )
    }
