package com.ixrerex.android.etihad.data.repositories

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.UpdateFlightRequestBody
import com.ixrerex.android.etihad.data.network.service.FlightStatusService
import com.ixrerex.android.etihad.data.storage.FlightStatusStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightStatusRepository(
    val flightStatusService: FlightStatusService,
    val flightStatusStorage: FlightStatusStorage
) {
    /**
     * Switches to IO and returns the service result unchanged.
     */
    suspend fun updateFlight(
        flightId: String,
        isWatched: Boolean
    ): NetResult<Unit> = withContext(Dispatchers.IO) {
        flightStatusService.updateFlight(flightId, UpdateFlightRequestBody(isWatched))
    }
}
