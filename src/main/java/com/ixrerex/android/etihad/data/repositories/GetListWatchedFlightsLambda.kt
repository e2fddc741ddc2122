/*
 * Feeds the watched-flights LiveData. It first emits the flights already in storage, then fetches
 * the list with all five filters null. On success it serializes the list with Moshi into storage
 * and emits Loading followed by the stored flights again. Any network error becomes NetworkError
 * and leaves storage untouched.
 */
package com.ixrerex.android.etihad.data.repositories

import androidx.lifecycle.LiveDataScope
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext

class GetListWatchedFlightsLambda(
    private val repository: FlightStatusRepository
) {
    suspend operator fun invoke(scope: LiveDataScope<NetResult<List<FlightInfo>>>): Unit {
        with(scope) {
            // Cached data is shown right away, so observers get a Success even before or without a
            // network reply.
            emit(NetResult.Success(repository.flightStatusStorage.watchedFlights))
            repository.flightStatusService.getListFlights(null, null, null, null, null).also {
                when (it) {
                    is NetResult.Success -> {
                        // A null payload is stored as an empty list, which clears the cached
                        // watched flights.
                        val data = it.data ?: emptyList()

                        // Save a network-data mutation(up-to-date with network) to the cache
                        repository.flightStatusStorage.apply {
                            // Moshi is pulled from the global Koin context, so Koin must be
                            // started with a Moshi definition or this get throws.
                            val adapter: JsonAdapter<List<FlightInfo>> =
                                GlobalContext.get().get<Moshi>()
                                    .adapter(Types.newParameterizedType(List::class.java, FlightInfo::class.java))
                            watchedList = adapter.toJson(data)
                        }

                        // Respond the network data via LiveData with the new data obtained from
                        // the cache
                        emit(NetResult.Loading)
                        // This reads the list back from storage instead of emitting data, so
                        // observers see what storage yields after the write.
                        emit(NetResult.Success(repository.flightStatusStorage.watchedFlights))
                    }
                    is NetResult.Error -> emit(NetResult.Error.NetworkError)
                    else -> Unit
                }
            }
        }
    }
}
