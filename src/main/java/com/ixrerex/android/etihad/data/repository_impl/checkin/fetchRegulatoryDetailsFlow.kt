/*
 * Fetches regulatory details for the given offer and pre-ancillary arguments, emitting Loading
 * followed by one Success with the response body or one Error.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

internal fun fetchRegulatoryDetailsFlow(
    repository: CheckInRepositoryImpl,
    getOffers: String,
    preAncillaries: String
): Flow<Resource<RegulatoryDetailsResponse>> =
    flow {
        emit(Resource.Loading())
        val response =
            runCatching {
                repository.apiService.getRegulatoryDetails(
                    getOffers,
                    preAncillaries,
                    defaultHeaders()
                ).awaitResponse()
            }.getOrNull()
        emit(
            if (response != null && response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                // With no response both values fall back, so a thrown connection failure gives
                // Error(null, 0).
                Resource.Error(response?.message(), response?.code() ?: 0)
            }
        )
    }
