/*
 * Runs a filtered flight search for a LiveData builder. It emits Loading first, then whatever
 * NetResult the service returns, so any error type reaches observers unchanged.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import org.threeten.bp.Instant

class GetListFlightsLambda(
    private val repository: FlightStatusRepository,
    private val carrier: String,
    private val origin: String,
    private val destination: String,
    private val fromTime: Instant?,
    private val toTime: Instant?
) {
    suspend operator fun invoke(scope: LiveDataScope<NetResult<List<FlightInfo>>>): Unit {
        scope.emit(NetResult.Loading)
        // This is a single suspending call, so observers stay on Loading until the service
        // answers.
        scope.emit(repository.flightStatusService.getListFlights(carrier, origin, destination, fromTime, toTime))
    }
}
