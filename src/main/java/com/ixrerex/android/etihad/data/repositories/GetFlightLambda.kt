/*
 * Fetches one flight by id through the repository's service and returns its NetResult unchanged.
 */
package com.ixrerex.android.etihad.data.repositories

class GetFlightLambda(
    private val repository: FlightStatusRepository,
    private val flightId: String
) {
    suspend operator fun invoke() = repository.flightStatusService.getFlight(flightId)
}
