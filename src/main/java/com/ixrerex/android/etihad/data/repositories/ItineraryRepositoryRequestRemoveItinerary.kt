/*
 * Asks the service to remove an itinerary and emits the service's result.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.NetResult

suspend fun LiveDataScope<NetResult<*>>.requestRemoveItinerary(repository: ItineraryRepository, pnrId: String) {
    emit(NetResult.Loading)
    val response = repository.pnrService.requestRemoveItinerary(pnrId)
    // The local copy is deleted only after the service reports success, so a failed request leaves
    // storage unchanged.
    if (response is NetResult.Success) {
        repository.pnrLocalDataSource.delete(pnrId)
    }
    emit(response)
}
