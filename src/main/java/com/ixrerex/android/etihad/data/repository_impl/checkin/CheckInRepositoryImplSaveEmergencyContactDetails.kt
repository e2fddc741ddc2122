/*
 * Saves one traveler's emergency contact as a cold Flow that does nothing until collected. It
 * emits Loading, calls apiService with defaultHeaders(), then emits Success with the returned
 * value or Error with the thrown exception's message.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.model.feature.checkin.payload.EmergencyContact
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CheckInRepositoryImpl.saveEmergencyContactDetails(
        journeyId: String,
        travelerId: String,
        emergencyContact: EmergencyContact
    ): Flow<Resource<RegulatoryDetailsResponse>> = flow {
        emit(Resource.Loading())
        // runCatching catches every Throwable, including CancellationException, so a cancelled
        // call is emitted as an Error instead of stopping the flow.
        val result = runCatching {
            apiService.saveEmergencyContactDetails(
                journeyId,
                travelerId,
                emergencyContact,
                defaultHeaders()
            )
        }
        if (result.isSuccess) {
            emit(Resource.Success(result.getOrNull()))
        } else {
            // An exception whose message is null is reported as "Unknown Error".
            emit(Resource.Error(message = result.exceptionOrNull()?.message ?: "Unknown Error"))
        }
    }
