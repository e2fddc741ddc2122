/*
 * Fetches a one-way low fare for each trending destination card as background work and, once every
 * destination in the batch has an answer, saves the fares and refreshes the cards. start bundles
 * the card and the batch size, and onHandleWork unpacks them and calls fetchTrendingFares. That
 * method requests fares from the fixed origin "KWI" to the card's destination, starting from the
 * current date. Results collect in fares, keyed by destination code. When the count reaches
 * listSize, the fares are saved and merged under the same card keys and preference that
 * DHPLowFareService uses, and then the map is cleared.
 */
package com.dalrotia.mdp.dhpPage.trendingdestinations

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.app.JobIntentService
import androidx.core.os.bundleOf
import cards.CardRefresher
import cards.CardStore
import config.AppSettings
import destinations.CardContentMapper
import java.util.Calendar
import java.util.Date
import json.JsonActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mappers.LowFareMapper
import models.LowFare
import models.LowFareCalendarData
import models.SearchOptions
import network.LowFareRepository
import prefs.PreferenceStore
import storage.CardSaver
import trending.CardContent
import utils.FareCodes

class TrendingDestinationLowFareService : JobIntentService() {
    /**
     * Holds one fare per destination code, and a repeated code overwrites its entry. A batch
     * completes only when listSize distinct codes have answered.
     */
    private var fares: LinkedHashMap<String, LowFare> = LinkedHashMap()
    companion object {
        fun start(trendingDestinationData: CardContent, context: Context, listSize: Int) {
            val intent = Intent(context, TrendingDestinationLowFareService::class.java)
            intent.putExtra(
                "trending_destinations",
                bundleOf("trending_destinations_data" to trendingDestinationData, "list_size" to listSize)
            )
            // Uses job id 766, which differs from the id the DHP service passes.
            enqueueWork(
                context,
                TrendingDestinationLowFareService::class.java,
                766,
                intent
            )
        }
    }

    @Synchronized
    private fun fetchTrendingFares(trendingDestinationData: CardContent, listSize: Int) {
        // A one-adult, one-way request whose cabin code is used only to build the cache key.
        val requestData = SearchOptions(journeyType = "O", adults = 1)
        val cacheKey: String = FareCodes.encode(FareCodes.build(requestData.cabin().code(), AppSettings.pointOfSale()))
        // No access token is passed here, unlike in the DHP service.
        LowFareRepository.fetchLowFares(
            this,
            "KWI",
            CardContentMapper.destinationCode(trendingDestinationData),
            cacheKey,
            Date(),
            "O",
            true,
            onResult = { airBestPrices, notEmpty, _ ->
                if(notEmpty) {
                    val lowFareCalendarData: LowFareCalendarData =
                        LowFareMapper.toCalendarData(
                            "O",
                            airBestPrices
                        )
                    // Takes the fare under the key that pickLowFareKey chooses. If that key has no
                    // fare, an empty LowFare is stored, which still counts toward the batch.
                    fares[CardContentMapper.destinationCode(trendingDestinationData)] = lowFareCalendarData.lowFareList[pickLowFareKey(lowFareCalendarData, Date())] ?: LowFare()
                } else {
                    fares[CardContentMapper.destinationCode(trendingDestinationData)] = LowFare()
                }
                // All destinations answered: store the results and refresh the cards
                if(fares.size == listSize){
                    // Uses the same merge as the DHP service: stored fares are kept and are
                    // replaced only by latest entries whose price is not empty.
                    CardStore.read("DHP_LATEST_FARE") { latestFareMap ->
                        CardStore.read("DHP_LOW_FARE") { oldFaresMap ->
                            // Non-empty latest fares replace the stored ones
                            val map = LinkedHashMap<String,LowFare>()
                            oldFaresMap?.let { it1 -> map.putAll(it1) }
                            latestFareMap?.entries?.forEach {
                                if(it.value.price().isNotEmpty()) {
                                    map[it.key] = it.value
                                }
                            }
                            val newFaresJson: String = JsonActions.GSON.toJson(map)
                            CardSaver.save(
                                "DHP_LOW_FARE",
                                newFaresJson
                            )
                        }
                    }
                    val faresJson = JsonActions.GSON.toJson(fares)
                    // The JSON is already built, so clearing the map before the save does not
                    // change what is saved.
                    fares.clear()
                    CardSaver.save("DHP_LATEST_FARE",faresJson)
                    // Writes the request-time preference that the DHP service also writes.
                    val editor: SharedPreferences.Editor = PreferenceStore.preferences().edit()
                    editor.putLong(
                        "LOW_FARE_REQUEST_TIME_DHP",
                        System.currentTimeMillis()
                    )
                    editor.apply()
                    GlobalScope.launch(Dispatchers.Main) {
                        CardRefresher.refresh(applicationContext)
                    }
                }
            }
        )
    }

    // Takes the second key of the calendar when the date is not in the future
    private fun pickLowFareKey(lowFareCalendarData: LowFareCalendarData, date: Date): String {
        // The key stays empty unless the date check below passes.
        var key = ""
        val currentDate: Calendar = Calendar.getInstance()
        // The caller creates its Date before this Calendar, so a date of "now" passes this check.
        if(date.time <= currentDate.timeInMillis) {
            // Keeps the empty key when the calendar has fewer than two keys. Which
            // key is "second" depends on lowFareList's iteration order.
            key = lowFareCalendarData.lowFareList.keys.elementAtOrNull(1) ?: key
        }
        // With keys [a, b, c] and a date that is not in the future, the result is "b". A future
        // date returns the empty key.
        return key
    }

    override fun onHandleWork(intent: Intent) {
        // Work without the "trending_destinations" bundle is ignored.
        if (intent.getBundleExtra("trending_destinations") != null) {
            val bundle = intent.getBundleExtra("trending_destinations") ?: Bundle()
            // These casts throw if an entry is missing or has another type.
            val trendingDestinationData: CardContent = bundle["trending_destinations_data"] as CardContent
            val listSize: Int = bundle["list_size"] as Int
            fetchTrendingFares(trendingDestinationData,listSize)
        }
    }
}
