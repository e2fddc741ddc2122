/*
 * Posts a frequent flyer request for a PNR as a cold Flow. It emits Loading, awaits the Retrofit
 * response, then emits Success with the body for a 2xx status, or Error otherwise.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.FrequentFlyerRequest
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

fun CheckInRepositoryImpl.submitFrequentFlyerDetails(
        pnr: String,
        frequentFlyerRequest: FrequentFlyerRequest
    ): Flow<Resource<RegulatoryDetailsResponse>> = flow {
        emit(Resource.Loading())
        // Any thrown exception, including cancellation, becomes a null response, so it lands in
        // the error branch.
        val response = runCatching {
            apiService.postFrequentFlyerDetails(pnr, frequentFlyerRequest, defaultHeaders()).awaitResponse()
        }.getOrNull()
        if (response != null && response.isSuccessful) {
            // A 2xx response with no body still emits Success, carrying a null body.
            emit(Resource.Success(response.body()))
        } else {
            // A failed call yields no message and code 0
            emit(Resource.Error(message = response?.message(), code = response?.code() ?: 0))
        }
    }
