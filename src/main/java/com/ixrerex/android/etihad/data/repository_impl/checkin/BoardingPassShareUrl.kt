/*
 * Fetches the boarding-pass share URL with default headers and returns the raw Retrofit response,
 * so callers check the status and read the body themselves.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.feature.checkin.BoardingPassRequest
import com.ey.network.interceptor.defaultHeaders
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.awaitResponse

internal suspend fun CheckInRepositoryImpl.getBoardingPassShareURL(req: BoardingPassRequest): Response<ResponseBody> {
    val headers = defaultHeaders()
    return apiService.getBoardingPassShareURL(req, headers).awaitResponse()
}
