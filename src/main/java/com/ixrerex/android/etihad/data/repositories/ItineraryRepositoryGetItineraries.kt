/*
 * Emits the stored itineraries at once, then refreshes them from the service and emits the stored
 * list again.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary

suspend fun LiveDataScope<NetResult<*>>.getItineraries(repository: ItineraryRepository) {
    emit(NetResult.Loading)
    emit(NetResult.Success(repository.pnrLocalDataSource.getItineraries()))

    emit(NetResult.Loading)
    val response = repository.pnrService.getItineraries()
    if (response is NetResult.Success) {
        // Data that is not a List<Itinerary> becomes an empty list, so nothing is written. Storage
        // is read back afterwards, so the emission holds every stored itinerary, not just those
        // returned.
        repository.pnrLocalDataSource.insertOrUpdate((response.data as? List<Itinerary>).orEmpty())
        emit(
            NetResult.Success(
                repository.pnrLocalDataSource.getItineraries()
            )
        )
    }

    if (response is NetResult.Error) {
        emit(response)
    }
}
