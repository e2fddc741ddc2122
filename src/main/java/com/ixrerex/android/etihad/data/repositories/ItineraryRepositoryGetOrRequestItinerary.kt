/*
 * Answers from local storage when the itinerary is there, and otherwise fetches it from the
 * service and stores it.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.NetResult

suspend fun LiveDataScope<NetResult<*>>.getOrRequestItinerary(repository: ItineraryRepository, itineraryId: String) {
    emit(NetResult.Loading)
    val localItinerary = repository.findLocalItinerary(itineraryId)
    // A local hit returns early, so the service is not called and the stored copy is not
    // refreshed.
    if (localItinerary != null) {
        emit(NetResult.Success(localItinerary))
        return
    }
    val response = repository.pnrService.getItinerary(itineraryId)
    // A success with null data emits nothing after Loading.
    if (response is NetResult.Success && response.data != null) {
        repository.pnrLocalDataSource.insertOrUpdate(response.data)
        emit(NetResult.Success(response.data))
    }
    if (response is NetResult.Error) {
        emit(response)
    }
}
