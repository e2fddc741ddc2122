/*
 * Fetches a home-page card in the background and stores it by card type. start packs the URL, card
 * id, card type and base-facts map into an intent and enqueues it. onHandleWork unpacks them and
 * sends a JSON GET request tagged with the card type, with the card fields attached as body
 * params. The network callback hands back the tag and the original request, so storeCard recovers
 * the id, URL and base facts without service state. A stored card adds its id to a per-type
 * preference set, saves a JSON record and then triggers a refresh.
 */
package com.dalrotia.mdp.dhpPage.dynamicviewbuilder

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.content.edit
import d4.PreferenceStore
import e4.NetworkRequest
import e4.NetworkRequest.RequestKey
import e4.ResponseListener
import f8.Validator
import org.json.JSONObject
import pr.AppLogger
import v5.CardRefresher
import z3.CardSaver

class CustomCardDataFetchService: JobIntentService() , ResponseListener {
    companion object {
        fun start(url: String, cardIdToReturn: String, map: HashMap<String, String>?, context: Context, cardType: String) {
            val intent = Intent(context, CustomCardDataFetchService::class.java).apply {
                putExtra("basefactsMap", map)
                putExtra("url", url)
                putExtra("id", cardIdToReturn)
                putExtra("cardType", cardType)
            }
            // Every call uses job id 777 for this service, and JobIntentService handles the queued
            // intents one at a time on a background thread.
            JobIntentService.enqueueWork(context, CustomCardDataFetchService::class.java, 777, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Missing extras fall back to empty values, and an empty URL means no request is sent.
        val basefacts = intent.getSerializableExtra("basefactsMap") as? HashMap<String, String> ?: hashMapOf()
        val url = intent.getStringExtra("url") ?: ""
        val cardId = intent.getStringExtra("id") ?: ""
        val cardType = intent.getStringExtra("cardType") ?: ""

        if (url.isNotEmpty()) {
            val (factsUrl, factsJson) = buildFactsPair(url, basefacts)
            val params = buildCardParams(cardId, url, basefacts)
            AppLogger.logInfo(factsUrl)

            // The base facts travel twice: as JSON_PARAM for the call, and inside BODY_PARAM,
            // which storeCard reads back on success.
            NetworkRequest.send(
                mapOf(
                    RequestKey.TYPE to "JSON",
                    RequestKey.METHOD to "GET",
                    RequestKey.URL to factsUrl,
                    RequestKey.JSON_PARAM to factsJson,
                    RequestKey.REQ_TAG to cardType,
                    RequestKey.BODY_PARAM to params
                ),
                this
            )
        }
    }

    override fun onSuccess(
        reqTag: String,
        data: String,
        originalRequest: Map<RequestKey, Any?>
    ) {
        // onHandleWork set the request tag to the card type, so the tag selects the storage
        // branch.
        storeCard(originalRequest, data, reqTag)
    }

    override fun onError(
        reqTag: String,
        error: String,
        originalRequest: Map<RequestKey, Any?>
    ) {
        // Failures are only logged. Nothing is stored and no retry is queued here.
        AppLogger.logError(error)
    }

    // Saves the fetched card and records its id under the preference key of its card type.
    private fun storeCard(
        originalRequest: Map<RequestKey, Any?>,
        data: String,
        cardType: String
    ) {
        // These casts rely on the keys and types put in by buildCardParams. A request without them
        // would throw here.
        val params = originalRequest[RequestKey.BODY_PARAM] as Map<String, Any?>
        val cardId = params["CARD_ID"] as String
        val cardUrl = params["CARD_URL"] as String
        val basefactsMap = params["BASEFACTS_MAP"] as Map<String, String>

        // The three branches differ only in their preference key. Any other card type is silently
        // dropped.
        when (cardType) {
            "custom" -> {
                // The response body must pass Validator.isValidUrl, and both the id and the URL
                // must be non-empty, or nothing is saved.
                if (Validator.isValidUrl(data) && cardUrl.isNotEmpty() && cardId.isNotEmpty()) {
                    val cardObject = buildStorageJson(cardUrl, basefactsMap, data, cardType)
                    // The set returned by getStringSet must not be changed in place, so it is
                    // copied into a new HashSet before the id is added. Adding an id already
                    // present leaves the set unchanged.
                    val myStringSet = PreferenceStore.preferences.getStringSet(
                        "storedDHPCustomCard",
                        HashSet()
                    )?.let { HashSet(it) }
                    myStringSet?.add(cardId)
                    // commit = true writes synchronously, so the id is persisted before CardSaver
                    // runs.
                    PreferenceStore.preferences.edit(commit = true) {
                        putStringSet("storedDHPCustomCard", myStringSet)
                    }
                    CardSaver.save(cardId, cardObject) {
                        CardRefresher.refresh(applicationContext)
                    }
                }
            }
            "trendingDestination" -> {
                if (Validator.isValidUrl(data) && cardUrl.isNotEmpty() && cardId.isNotEmpty()) {
                    val cardObject = buildStorageJson(cardUrl, basefactsMap, data, cardType)
                    val myStringSet = PreferenceStore.preferences.getStringSet(
                        "storedDHPTrendingDestinationCard",
                        HashSet()
                    )?.let { HashSet(it) }
                    myStringSet?.add(cardId)
                    PreferenceStore.preferences.edit(commit = true) {
                        putStringSet("storedDHPTrendingDestinationCard", myStringSet)
                    }
                    CardSaver.save(cardId, cardObject) {
                        CardRefresher.refresh(applicationContext)
                    }
                }
            }
            "infocard" -> {
                if (Validator.isValidUrl(data) && cardUrl.isNotEmpty() && cardId.isNotEmpty()) {
                    val cardObject = buildStorageJson(cardUrl, basefactsMap, data, cardType)
                    val myStringSet = PreferenceStore.preferences.getStringSet(
                        "storedDHPInfoCard",
                        HashSet()
                    )?.let { HashSet(it) }
                    myStringSet?.add(cardId)
                    PreferenceStore.preferences.edit(commit = true) {
                        putStringSet("storedDHPInfoCard", myStringSet)
                    }
                    CardSaver.save(cardId, cardObject) {
                        CardRefresher.refresh(applicationContext)
                    }
                }
            }
        }
    }

    /**
     * lastUpdated is the save time in epoch milliseconds. A null basefacts map simply omits that
     * key.
     */
    private fun buildStorageJson(
        url: String,
        basefacts: Map<String, String>?,
        data: String,
        cardType: String
    ): String {
        return JSONObject().apply {
            put("url", url)
            basefacts?.let { put("basefacts", JSONObject(it)) }
            put("data", data)
            put("cardType", cardType)
            put("lastUpdated", System.currentTimeMillis())
        }.toString()
    }

    private fun buildFactsPair(
        url: String,
        basefacts: HashMap<String, String>
    ): Pair<String, JSONObject> {
        return url to JSONObject(basefacts as Map<*, *>)
    }

    /**
     * These keys must match the ones storeCard reads back from BODY_PARAM.
     */
    private fun buildCardParams(
        cardId: String,
        cardUrl: String,
        basefacts: HashMap<String, String>
    ): Map<String, Any?> {
        return mapOf(
            "CARD_ID" to cardId,
            "CARD_URL" to cardUrl,
            "BASEFACTS_MAP" to basefacts
        )
    }
}
