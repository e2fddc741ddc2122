/*
 * Wraps the flight status service and its local storage. Single-flight and list requests are
 * handed to the lambda classes, which get this repository to reach its public service and storage
 * fields. Only the watch-flag update switches to the IO dispatcher itself.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.network.openapimodels.UpdateFlightRequestBody
import com.ixrerex.android.etihad.data.network.service.FlightStatusService
import com.ixrerex.android.etihad.data.storage.FlightStatusStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant

/**
 * Both fields are public because the lambda classes read them through the repository reference.
 */
class FlightStatusRepository(
    val flightStatusService: FlightStatusService,
    val flightStatusStorage: FlightStatusStorage
) {
    /**
     * Sends the watched flag in a request body and returns the service's NetResult without
     * inspecting it.
     */
    suspend fun updateFlight(
        flightId: String,
        isWatched: Boolean
    ): NetResult<Unit> = withContext(Dispatchers.IO) {
        flightStatusService.updateFlight(flightId, UpdateFlightRequestBody(isWatched))
    }

    /** The stored watched flights first, then the server's list (see GetListWatchedFlightsLambda). */
    fun getListWatchedFlights(): LiveData<NetResult<List<FlightInfo>>> =
        liveData { GetListWatchedFlightsLambda(this@FlightStatusRepository)(this) }

    /**
     * flightNumber is forwarded as the lambda's carrier argument. Null times are passed on as they
     * are.
     */
    fun getListFlights(
        flightNumber: String,
        origin: String,
        destination: String,
        fromTime: Instant?,
        toTime: Instant?
    ): LiveData<NetResult<List<FlightInfo>>> =
        liveData { GetListFlightsLambda(this@FlightStatusRepository, flightNumber, origin, destination, fromTime, toTime)(this) }

    /**
     * This does not switch dispatcher, so it runs in the caller's coroutine context.
     */
    suspend fun getFlight(flightId: String): NetResult<FlightInfo> = GetFlightLambda(this, flightId)()
}
