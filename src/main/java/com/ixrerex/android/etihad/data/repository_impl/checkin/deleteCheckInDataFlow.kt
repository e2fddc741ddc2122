/*
 * Deletes check-in data with one blocking API call and reports the outcome as a flow: Loading
 * first, then Success(true) or an Error carrying the HTTP status message or the exception text.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.network.interceptor.defaultHeaders
import java.io.EOFException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun deleteCheckInDataFlow(
    repository: CheckInRepositoryImpl,
    header: String,
    query: String
): Flow<Resource<Boolean>> =
    flow {
        emit(Resource.Loading())
        try {
            // execute() runs the request synchronously, so the collecting coroutine's thread waits
            // until the response arrives.
            val call = repository.apiService.deleteCheckInData(header, query, defaultHeaders())
            val response = call.execute()

            if (response.isSuccessful) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error(response.message()))
            }
        } catch (e: EOFException) {
            // An EOFException is treated as success
            emit(Resource.Success(true))
        } catch (e: Exception) {
            emit(Resource.Error(e.localizedMessage))
        }
    }
