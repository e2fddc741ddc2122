/*
 * Starts an itinerary job on the service, polls for its result, and emits Loading followed by one
 * final NetResult.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AddItineraryRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.Job

suspend fun LiveDataScope<NetResult<*>>.addItinerary(repository: ItineraryRepository, body: AddItineraryRequestBody, shouldStore: Boolean) {
    emit(NetResult.Loading)
    val response = repository.pnrService.addItinerary(body)
    if (response is NetResult.Success) {
        // The job's self link is the id that gets polled. If the link is missing, an empty id is
        // polled.
        val itineraryId = (response.data as? Job)?.links?.self ?: ""
        val responseItinerary = repository.fetchItineraryWithRetry(itineraryId, 0)
        // The result is stored only when shouldStore is set and polling produced data, and it is
        // emitted either way.
        if (shouldStore && responseItinerary is NetResult.Success && responseItinerary.data != null) {
            repository.pnrLocalDataSource.insertOrUpdate(responseItinerary.data)
        }
        emit(responseItinerary)
    }
    if (response is NetResult.Error) {
        emit(response)
    }
}
