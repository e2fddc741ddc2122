/*
 * Sends a request to delete special service requests and emits Loading, then one outcome:
 * Success(true) for a 2xx reply or an end-of-stream read, otherwise an Error with the status
 * message or the exception text.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.DeleteSsrRequest
import com.ey.network.interceptor.defaultHeaders
import java.io.EOFException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

internal fun deleteSsrDetailsFlow(
    repository: CheckInRepositoryImpl,
    deleteSSRRequestModel: DeleteSsrRequest
): Flow<Resource<Boolean>> =
    flow {
        emit(Resource.Loading())
        try {
            // awaitResponse suspends rather than blocking a thread, unlike the execute() call used
            // when deleting check-in data.
            val response =
                repository.apiService
                    .deleteSpecialServiceRequest(
                        defaultHeaders(),
                        deleteSSRRequestModel
                    )
                    .awaitResponse()
            if (response.isSuccessful) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error(response.message()))
            }
        } catch (e: EOFException) {
            // An EOFException is treated as success
            emit(Resource.Success(true))
        } catch (e: Exception) {
            // localizedMessage can be null, so the Error may carry no text.
            emit(Resource.Error(e.localizedMessage))
        }
    }
