/*
 * Fetches unpaid ancillary items for a reference with default headers and returns the raw Retrofit
 * response, leaving status and body checks to callers.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.feature.checkin.ancillary.UnPaidAncillariesResponse
import com.ey.network.interceptor.defaultHeaders
import retrofit2.Response
import retrofit2.awaitResponse

internal suspend fun CheckInRepositoryImpl.getUnPaid(reference: String): Response<UnPaidAncillariesResponse> {
    val headers = defaultHeaders()
    return apiService.getUnpaidItems(reference, headers).awaitResponse()
}
