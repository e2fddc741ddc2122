/*
 * Fetches a low fare for each search in a batch as background work and, once every search in the
 * batch has an answer, saves the fares and refreshes the cards. start packs the search and the
 * batch size into an intent bundle and enqueues it. onHandleWork unpacks the bundle and calls
 * makeDapiNetworkCall, which gets an access token and then requests fares. Results collect in the
 * fares map, keyed by search id. When the map holds listSize entries, the batch is saved under
 * "DHP_LATEST_FARE" and merged into "DHP_LOW_FARE", the request time is stored, and the map is
 * cleared.
 */
package com.dalrotia.mdp.dhpPage.dynamicviewbuilder

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.app.JobIntentService
import androidx.core.os.bundleOf
import auth.DapiTokenProvider
import cards.CardRefresher
import cards.CardStore
import config.AppSettings
import dates.DateUtils
import fares.BestFareFinder
import json.JsonActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mappers.LowFareMapper
import models.LowFare
import models.LowFareCalendarData
import models.SearchData
import network.LowFareRepository
import prefs.PreferenceStore
import storage.CardSaver
import utils.FareCodes

class DHPLowFareService : JobIntentService() {
    /**
     * Holds one fare per search id until the batch is complete and is cleared after each complete
     * batch. Two searches with the same id share one entry.
     */
    private var fares: LinkedHashMap<String, LowFare> = LinkedHashMap()
    companion object {
        // listSize is the number of searches in the batch. Every call for one batch needs the same
        // value, because the batch counts as complete when the number of collected fares equals
        // it.
        fun start(searchData: SearchData, context: Context, listSize: Int) {
            val intent = Intent(context, DHPLowFareService::class.java)
            intent.putExtra("search", bundleOf("search_data" to searchData, "list_size" to listSize))
            // Every call uses job id 765, since JobIntentService expects one job id per service
            // class.
            enqueueWork(
                context,
                DHPLowFareService::class.java,
                765,
                intent
            )
        }
    }

    @Synchronized
    private fun makeDapiNetworkCall(searchData: SearchData, listSize: Int) {
        // With no access token, nothing is requested and the search adds no entry, so the count
        // never reaches listSize for that batch.
        DapiTokenProvider.fetchToken(searchData) { accessToken, _ ->
            if (accessToken != null) {
                // The cache key is built from the search's cabin code and the point of sale, then
                // encoded.
                val cacheKey: String =
                    FareCodes.encode(
                        FareCodes.build(
                            searchData.searchOptions().cabin().code(),
                            AppSettings.pointOfSale()
                        )
                    )
                LowFareRepository.fetchLowFares(
                    this,
                    searchData.route().origin(),
                    searchData.route().destination(),
                    cacheKey,
                    DateUtils.toCalendar(searchData.travelDates().departureDate()).time,
                    searchData.travelDates().tripType(),
                    true,
                    accessToken = accessToken,
                    onResult = { airBestPrices, notEmpty, _ ->
                        if(notEmpty) {
                            val lowFareCalendarData: LowFareCalendarData =
                                LowFareMapper.toCalendarData(
                                    searchData.travelDates().tripType(),
                                    airBestPrices
                                )
                            // Picks the calendar key that matches the search's dates and trip
                            // type. If that key has no fare, an empty LowFare is stored, so the
                            // search still counts toward the batch.
                            val bestFareKey: String =
                                BestFareFinder.bestFareKey(
                                    lowFareCalendarData,
                                    DateUtils.parseDate(searchData.travelDates().departureDate()),
                                    DateUtils.parseDate(searchData.travelDates().returnDate()),
                                    searchData.travelDates().tripType()
                                )
                            fares[searchData.id().toString()] =
                                lowFareCalendarData.lowFareList[bestFareKey] ?: LowFare()
                        } else {
                            // An empty result still records an empty LowFare, so this search
                            // counts toward listSize.
                            fares[searchData.id().toString()] = LowFare()
                        }
                        // All searches answered: store the results and refresh the cards
                        if(fares.size == listSize){
                            // Merge example: stored {A:100, B:200} plus latest {A:90, C:""} gives
                            // {A:90, B:200}. C is skipped because its price is empty.
                            CardStore.read("DHP_LATEST_FARE"){ latestFareMap ->
                                CardStore.read("DHP_LOW_FARE"){ oldFaresMap ->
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
                            // fares is turned into JSON before it is cleared, so the saved string
                            // keeps this batch.
                            val faresJson = JsonActions.GSON.toJson(fares)
                            CardSaver.save("DHP_LATEST_FARE",faresJson)
                            fares.clear()
                            // Stores when this batch finished, under a preference key that the
                            // trending service also writes.
                            val editor: SharedPreferences.Editor = PreferenceStore.preferences().edit()
                            editor.putLong(
                                "LOW_FARE_REQUEST_TIME_DHP",
                                System.currentTimeMillis()
                            )
                            editor.apply()
                            // The card refresh is launched on the main dispatcher.
                            GlobalScope.launch(Dispatchers.Main) {
                                CardRefresher.refresh(applicationContext)
                            }
                        }
                    }
                )
            }
        }
    }
    override fun onHandleWork(intent: Intent) {
        // Work without the "search" bundle is ignored.
        if(intent.getBundleExtra("search") != null) {
            val bundle = intent.getBundleExtra("search") ?: Bundle()
            // These casts throw if an entry is missing or has another type.
            val searchData: SearchData = bundle["search_data"] as SearchData
            val listSize: Int = bundle["list_size"] as Int
            makeDapiNetworkCall(searchData, listSize)
        }
    }
}
