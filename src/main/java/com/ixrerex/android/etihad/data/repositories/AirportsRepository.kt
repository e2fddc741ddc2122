/*
 * Fetches the airport list from AirportsService and encodes it back into a JSON string with a
 * Moshi adapter resolved through Koin. It then saves that string in AirportsStorage.dataList. No
 * exception is caught here, so network errors reach the caller.
 */
package com.ixrerex.android.etihad.data.repositories

import com.ixrerex.android.etihad.data.network.openapimodels.AirportInformationWithDestinations
import com.ixrerex.android.etihad.data.network.service.data.AirportsService
import com.ixrerex.android.etihad.data.storage.data.AirportsStorage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AirportsRepository(
    val airportsService: AirportsService,
    val airportsStorage: AirportsStorage
) {
    suspend fun fetchAirports(){
      val response = airportsService.getAirports()
        // A missing body leaves any list already cached in place.
        val listAirports = response.body() ?: return

        // Moshi instance resolved through Koin
        val moshi = object : KoinComponent {
            // The anonymous KoinComponent exists only to resolve Moshi from Koin, and it is read
            // at once.
            val value: Moshi by inject()
        }.value
        // The full parameterized list type lets Moshi choose an adapter for the element class.
        val listType = Types.newParameterizedType(List::class.java, AirportInformationWithDestinations::class.java)
        val jsonAdapter: JsonAdapter<List<AirportInformationWithDestinations>> = moshi.adapter(listType)
        val jsonString = jsonAdapter.toJson(listAirports)

        airportsStorage.dataList = jsonString
    }

}
