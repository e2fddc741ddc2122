/*
 * Keeps the watched-flights list as a JSON string in SharedPreferences and parses it into
 * FlightInfo models on every read of watchedFlights, with no caching between reads.
 */
package com.ixrerex.android.etihad.data.storage

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class FlightStatusStorage(
    sharedPreferences: SharedPreferences
) {
    /**
     * The default "[]" parses to an empty list, and writers must store a JSON array that Moshi can
     * map to FlightInfo.
     */
    var watchedList by SharedPreferencesDelegate(
        sharedPreferences,
        "FlightStatusStorage.watchedList",
        "[]"
    )

    val watchedFlights: List<FlightInfo>
        get() {
            val json = watchedList

            return try {
                // Deserialize json array from local store into list of flight info models
                val moshi = GlobalContext.get().get<Moshi>()
                val listType = Types.newParameterizedType(List::class.java, FlightInfo::class.java)
                val listAdapter: JsonAdapter<List<FlightInfo>> = moshi.adapter(listType)
                listAdapter.fromJson(json)
            } catch (e: Exception) {
                Timber.d(e)
                // Any failure, including Moshi missing from Koin's global context or malformed
                // JSON, is logged at debug level and becomes null, which the elvis operator turns
                // into an empty list.
                null
            } ?: emptyList()
    }
}
