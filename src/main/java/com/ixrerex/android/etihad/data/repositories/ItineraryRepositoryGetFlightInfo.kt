/*
 * Emits Loading, then passes the service's flight-info result through unchanged, without touching
 * local storage.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.NetResult

suspend fun LiveDataScope<NetResult<*>>.getFlightInfo(repository: ItineraryRepository, flightId: String) {
    emit(NetResult.Loading)
    val response = repository.pnrService.getFlightInfo(flightId)
    emit(response)
}
