/*
 * Posts regulatory details for a PNR and last name as a cold Flow, with Loading first and then
 * Success or Error. It works like the frequent flyer submission except for the arguments.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.RegulatoryDetailsRequest
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

fun CheckInRepositoryImpl.submitRegulatoryDetails(
        pnr: String,
        lastName: String,
        regulatoryDetailsRequest: RegulatoryDetailsRequest
    ): Flow<Resource<RegulatoryDetailsResponse>> = flow {
        emit(Resource.Loading())
        val response = runCatching {
            // The headers go before the request body here, which differs from the order used in
            // the frequent flyer call.
            apiService.postRegulatoryDetails(pnr, lastName, defaultHeaders(), regulatoryDetailsRequest).awaitResponse()
        }.getOrNull()
        // Non-2xx statuses such as 4xx and 5xx fall to Error, carrying the HTTP message and code.
        if (response != null && response.isSuccessful) {
            emit(Resource.Success(response.body()))
        } else {
            // A failed call yields no message and code 0
            emit(Resource.Error(message = response?.message(), code = response?.code() ?: 0))
        }
    }
