/*
 * Turns JSON into model lists from two sources: origin-and-destination pair strings held in
 * OndStorage and OndFlightStatusStorage, and bundled raw resources with sample itinerary and
 * flight data. The two suspend getters run on the IO dispatcher and parse only while their cache
 * field is empty, so later calls return the kept list without reading storage. The two lazy
 * properties read and parse their raw resource once, on first access. The lazy properties use the
 * injected Moshi, while the getters take Moshi from the Koin global context.
 */
package com.ixrerex.android.etihad.freamwork.utils

import android.app.Application
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.storage.data.OndFlightStatusStorage
import com.ixrerex.android.etihad.data.storage.data.OndStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.IataPair
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import timber.log.Timber

class JsonHelper(
    private val application: Application,
    private val moshi: Moshi,
    private val ondStorage: OndStorage,
    private val ondFlightStatusStorage: OndFlightStatusStorage
) {

    /**
     * Cache for getIataPairs. An empty list counts as not loaded, so a stored string that parses
     * to zero items is parsed again on every call.
     */
    private var iataPairs: List<IataPair> = listOf()
    private var iataFlightStatusPairs: List<IataPair> = listOf()

    suspend fun getIataPairs(): List<IataPair> = withContext(Dispatchers.IO) {
        if (iataPairs.isEmpty()) {
            // When storage holds an empty string nothing is parsed and the empty cache is returned
            // as is.
            if (ondStorage.ondList != "") {
                val json = ondStorage.ondList
                var list: List<IataPair>? = null
                try {
                    val type = Types.newParameterizedType(
                        List::class.java,
                        IataPair::class.java
                    )
                    val adapter: JsonAdapter<List<IataPair>> =
                        GlobalContext.get().get<Moshi>().adapter(type)

                    // Malformed JSON throws into the catch, leaving list null, so the cache stays
                    // empty and the next call tries again.
                    list = adapter.fromJson(json)

                } catch (e: Exception) {
                    Timber.d(e)
                }

                iataPairs = list ?: emptyList()
            }
        }
        iataPairs
    }

    /**
     * Same parse-once-on-success logic as getIataPairs, reading the flight status storage into its
     * own cache.
     */
    suspend fun getIataFlightStatusPairs(): List<IataPair> = withContext(Dispatchers.IO) {
        if (iataFlightStatusPairs.isEmpty()) {
            if (ondFlightStatusStorage.ondFlightStatusList != "") {
                val json = ondFlightStatusStorage.ondFlightStatusList
                var list: List<IataPair>? = null
                try {
                    val type = Types.newParameterizedType(
                        List::class.java,
                        IataPair::class.java
                    )
                    val adapter: JsonAdapter<List<IataPair>> =
                        GlobalContext.get().get<Moshi>().adapter(type)

                    list = adapter.fromJson(json)

                } catch (e: Exception) {
                    Timber.d(e)
                }

                iataFlightStatusPairs = list ?: emptyList()
            }
        }

        iataFlightStatusPairs
    }

    val fakePnr: List<Itinerary> by lazy {
        val json: String = application.resources.openRawResource(R.raw.fake_pnr).use {
            it.bufferedReader().readText()
        }

        val type = Types.newParameterizedType(
            List::class.java,
            Itinerary::class.java
        )
        val adapter: JsonAdapter<List<Itinerary>> = moshi.adapter(type)

        // The resource must hold a JSON array: a literal null makes the not-null assertion throw
        // on first access.
        adapter.fromJson(json)!!
    }

    val flightInfo: FlightInfo by lazy {
        val json: String = application.resources.openRawResource(R.raw.fake_flight_info).use {
            it.bufferedReader().readText()
        }

        val type = Types.newParameterizedType(
            List::class.java,
            FlightInfo::class.java
        )
        val adapter: JsonAdapter<List<FlightInfo>> = moshi.adapter(type)

        // The resource is parsed as an array and only its first element is kept, so an empty array
        // throws on first access.
        adapter.fromJson(json)!![0]
    }
}
