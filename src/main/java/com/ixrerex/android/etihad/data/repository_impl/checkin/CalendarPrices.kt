/*
 * Streams calendar prices for a request as Resource states: Loading first, then exactly one
 * Success or Error.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.calendar.CalendarPriceResponse
import com.ey.model.feature.calendar.PriceRequest
import com.ey.network.interceptor.defaultHeaders
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.awaitResponse

internal suspend fun FlowCollector<Resource<CalendarPriceResponse>>.emitCalendarPrices(
    repository: CheckInRepositoryImpl,
    request: PriceRequest
) {
    emit(Resource.Loading())
    // Exceptions thrown by the call or its await become Error with only their localized message;
    // the HTTP code is not available in that case.
    runCatching {
        repository.apiService.getCalendarPrices(
            request,
            headers = defaultHeaders()
        ).awaitResponse()
    }.fold(
        onSuccess = { response ->
            if (response.isSuccessful && response.body() != null) {
                emit(Resource.Success(response.body()!!))
            } else {
                // Reached for non-2xx statuses and for a 2xx with no body, so Success always
                // carries a non-null body; the HTTP message and code are passed on.
                emit(Resource.Error(response.message(), response.code()))
            }
        },
        onFailure = { emit(Resource.Error(it.localizedMessage)) }
    )
}
