/*
 * Emits Loading, then sends the update to the service and emits its result as is. Local storage is
 * not changed here, so a stored copy stays as it was until it is refreshed.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.UpdateItineraryRequestBody

suspend fun LiveDataScope<NetResult<*>>.updateItinerary(repository: ItineraryRepository, pnrId: String, body: UpdateItineraryRequestBody) {
    emit(NetResult.Loading)
    val response = repository.pnrService.updateItinerary(pnrId, body)
    emit(response)
}
