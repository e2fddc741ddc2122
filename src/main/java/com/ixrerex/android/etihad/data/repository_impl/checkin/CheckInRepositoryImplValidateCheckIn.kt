/*
 * Awaits the raw validation Response for one passenger detail id. Exceptions propagate to the
 * caller, which must check the status itself.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.network.interceptor.defaultHeaders
import retrofit2.Response
import retrofit2.awaitResponse

suspend fun CheckInRepositoryImpl.validateCheckIn(passengerDetailId: String): Response<ProcessCheckInResponse> {
    return apiService.validateCheckIn(passengerDetailId, defaultHeaders()).awaitResponse()
}
