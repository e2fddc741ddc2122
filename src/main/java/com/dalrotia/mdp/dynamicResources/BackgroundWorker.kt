/*
 * Runs as a WorkManager worker that refreshes app data in the background. The
 * "DYNAMIC_RESOURCES_REQ" input chooses between an airport-routes fetch and a fetch of label and
 * parameter resources. doWork sends the network requests with itself as listener, then blocks on a
 * network latch that each success or failure callback counts down once. Unless a failure was
 * recorded, storeResourceData saves the collected resourceValues through CardSaver and then
 * ResourceStore, and doWork blocks again on a second latch that the inner save callback releases.
 * The one-slot results array carries the outcome from the callbacks back to doWork's return.
 */
package com.dalrotia.mdp.dynamicResources

import android.content.Context
import androidx.core.content.edit
import androidx.work.Worker
import androidx.work.WorkerParameters
import a4.RoutesCache
import d4.PreferenceStore
import e4.NetworkClient
import e4.NetworkClient.RequestKey
import e4.PendingRequests
import e4.ResponseListener
import g4.LocalizedStrings
import i8.UrlBuilder
import k8.AirportListParser
import org.json.JSONArray
import org.json.JSONObject
import pr.AppLogger
import u7.current
import v9.RoutesUpdatedEvent
import x3.buildUrl
import x3.getHost
import x3.isEnabled
import xa.bus
import z3.CardSaver
import z3.ResourceCache
import z3.ResourceStore
import z5.ErrorTracker
import java.util.concurrent.CountDownLatch

class BackgroundWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext,workerParams), ResponseListener {

    /**
     * Both latches are created in doWork before any request is sent, because every callback counts
     * one of them down.
     */
    private lateinit var countDownLatchDb: CountDownLatch
    private lateinit var countDownLatchNetwork: CountDownLatch
    /**
     * True only when both alt-site settings are non-empty; it is set only in the resources branch
     * of doWork and stays false otherwise.
     */
    private var hasAltSite = false
    private var routesApiVersion = 0
    /**
     * The single slot starts as retry. The save callback replaces it with success, and a failed
     * request replaces it with failure.
     */
    private val results: Array<Result> = arrayOf(Result.retry())

    private var resourcesVersion = ""
    /**
     * Gathers response values by key until storeResourceData saves them together; when two
     * responses carry the same key, the later one wins.
     */
    private var resourceValues: MutableMap<String, String> = mutableMapOf()
    private var altSiteName = ""
    private var altSiteCode = ""

    private fun requestResourceIfNotGlobal(resourceType: String,context: Context) {
        // The match ignores case, so "global" is skipped too; doWork sizes the network latch with
        // the same test, so the latch count matches the requests sent.
        if (!"GLOBAL".equals(resourceType, true)) {
            requestDynamicResource(context, resourceType)
        }
    }

    /**
     * Build the url for dynamically fetching the resource data from server.
     * @param context context
     * @param customParams parameters to be appended to the url
     * @return url
     */
    private fun buildResourceUrl(context: Context, customParams: Map<String, String>): String {
        val urlBuilder = UrlBuilder.buildActionUrl(context, current(), NetworkClient.sessionId()).buildUpon()
                .appendQueryParameter("UI_EMBEDDED_TRANSACTION", "MGetMobileAppResourceAction")
        urlBuilder.appendQueryParameter("doNotProcessFareData", "true")
        if (customParams.isNotEmpty()) {
            for ((key, value) in customParams) {
                // Each value goes through the site replacement keyed on resType; it rewrites text
                // only when resType is "globalList".
                urlBuilder.appendQueryParameter(key, value.applyGlobalSiteReplacement(customParams["resType"]))
            }
        }
        val isSalePeriodSettingEnabled = LocalizedStrings.getSetting("flightRouteSaleEnabled")
        // SALES_PERIOD=TRUE is added only when the flightRouteSaleEnabled setting passes
        // isEnabled.
        if (isEnabled(isSalePeriodSettingEnabled)) {
            urlBuilder.appendQueryParameter("SALES_PERIOD", "TRUE")
        }
        // The replacement runs again on the whole built string, so the base URL is covered as well
        // as the parameters.
        return urlBuilder.toString().applyGlobalSiteReplacement(customParams["resType"])
    }

    private fun storeResourceData() {
        // A new version, when one is set, is stored with the values, so the saved data records
        // which version it belongs to.
        if (resourcesVersion.isNotEmpty()) {
            resourceValues.put("DB_DYNAMIC_RESOURCE_VERSION", resourcesVersion)
        }
        // The saves run nested. ResourceStore.save starts only from CardSaver's callback, and only
        // ResourceStore's callback records success and releases the latch that doWork waits on.
        CardSaver.save(resourceValues) { rowIds ->
            ResourceStore.save(resourceValues) { savedRowIds ->
                results[0] = Result.success()
                countDownLatchDb.countDown()
                // When the returned id list is non-null, each id goes to ErrorTracker.track.
                savedRowIds?.forEach { ErrorTracker.track(it) }
            }
            rowIds?.forEach { ErrorTracker.track(it) }
        }
    }

    private fun parseResourcesResponse(data: String){
        try {
            val res = JSONObject(data)
            // Expects data.booking.mindexa; if a level is missing, getJSONObject throws and the
            // finally still releases the latch.
            val mindexa = res.getJSONObject("data").getJSONObject("booking").getJSONObject("mindexa")
            if (mindexa.has("labels")) {
                val labelsString = mindexa.getJSONObject("labels").toString()
                // Nested objects are kept as JSON text, under "labels" and "siteParams".
                resourceValues.put("labels", labelsString)
            }

            if (mindexa.has("siteParam")) {
                val params = mindexa.getJSONObject("siteParam").toString()
                resourceValues.put("siteParams", params)
            }
        } finally {
            // Counts down exactly once per response, whichever keys it holds.
            countDownLatchNetwork.countDown()
        }
    }

    /**
     * Turns an array of [code, name] pairs into an object. For example, [["ABC","Alpha"]] becomes
     * {"array":[{"name":"Alpha","code":"ABC"}]}.
     */
    private fun convertAirportList(airportsList: String): JSONObject {
        val array = JSONArray(airportsList)
        val airportListOriginal = JSONObject()
        val airportsArray = JSONArray()
        var singleAirportJSON: JSONObject
        for (i in 0 until array.length()) {
            singleAirportJSON =JSONObject()
            // Each entry must be an array with the code at index 0 and the name at index 1;
            // otherwise the cast or get throws.
            singleAirportJSON.put("name", (array.get(i) as JSONArray).get(1))
            singleAirportJSON.put("code", (array.get(i) as JSONArray).get(0))
            airportsArray.put(singleAirportJSON)
        }
        airportListOriginal.put("array", airportsArray)
        return airportListOriginal
    }

    private fun requestAirportRoutes(){
        val setting = LocalizedStrings.getSetting("ondListAirportRoutesMapUrl")
        // The URL comes from the ondListAirportRoutesMapUrl setting, filled in with the current
        // host.
        val url = buildUrl(setting, listOf(getHost(current(), false)))
        NetworkClient.send(mapOf(
                Pair(RequestKey.URL, url),
                Pair(RequestKey.METHOD, "GET"),
                Pair(RequestKey.TYPE, "FORM"),
                Pair(RequestKey.REQ_TAG, "DYNAMIC_ROUTES_REQ")
        ), this)
    }

    private fun requestDynamicResource(context: Context, resourceType: String) {
        // As API expects like so staticDataType=PARAMETER OR LABEL & resType=parameters OR labels
        var apiResponseType = ""
        // Both checks ignore case, so "label" gives "labels". A type that is neither PARAMETER nor
        // LABEL is still requested, with an empty resType.
        if ("PARAMETER".equals(resourceType, true)) {
            apiResponseType = "parameters"
        }
        if ("LABEL".equals(resourceType, true)) {
            apiResponseType = "labels"
        }
        val url = buildResourceUrl(context, mapOf(Pair("resType", apiResponseType)))
        NetworkClient.send(mapOf(
                Pair(RequestKey.URL,url),
                Pair(RequestKey.METHOD, "GET"),
                Pair(RequestKey.TYPE, "FORM"),
                Pair(RequestKey.REQ_TAG, "DYNAMIC_RESOURCES_REQ")
        ), this)
    }

    override fun onRequestFailed(reqTag: String, error: String, originalRequest: Map<RequestKey, Any?>) {
        // One failed request marks the whole run as failed. The latch still counts down, so doWork
        // stops waiting for this request.
        countDownLatchNetwork.countDown()
        results[0] = Result.failure()
        ErrorTracker.trackError(error)
    }

    override fun onRequestSuccess(reqTag: String, data: String, originalRequest: Map<RequestKey, Any?>) {
        AppLogger.debug("Received network response with tag $reqTag")
        when (reqTag) {
            "DYNAMIC_RESOURCES_REQ" -> {
                parseResourcesResponse(data)
            }
            "DYNAMIC_AIRPORT_LIST_REQ" -> {
                try {
                    val airportListOriginal = convertAirportList(data)
                    if (airportListOriginal.length() > 0) {
                        // The list is written both to resourceValues, for the later save, and to
                        // RoutesCache at once.
                        resourceValues.put("airportList", airportListOriginal.toString())
                        RoutesCache.store().put("airportList", airportListOriginal.toString())
                    }
                } catch (exception: java.lang.Exception) {
                    //Code to catch JSON body parse error. If error was caught then new data will not be saved.
                    AppLogger.info("This is a wrong JSON!! Therefore not saving data!!")
                } finally {
                    // The latch is released even when the body fails to parse. A parse error is
                    // only logged, so the run can still save whatever resourceValues holds.
                    countDownLatchNetwork.countDown()
                }
            }
            "DYNAMIC_ROUTES_REQ" -> {
                try {
                    val jsonObject = JSONObject(data)
                    val airportRoutesMap = jsonObject.getJSONObject("airportRoutesMap").toString()
                    ResourceCache.put("airportRoutesMap", airportRoutesMap)
                    resourceValues.put("airportRoutesMap", airportRoutesMap)
                    // AirportListParser derives the airport list from the same map text.
                    val airportsArray = AirportListParser.parse(airportRoutesMap)
                    RoutesCache.store().put("airportRoutesMap", airportRoutesMap)
                    resourceValues.put("airportList", airportsArray)
                    RoutesCache.store().put("airportList", airportsArray)
                    val prefs = PreferenceStore.preferences()
                    prefs.edit {
                        // The version is written only after the map and list are stored. If any
                        // earlier step throws, the catch skips this write and the event, so the
                        // saved version does not advance.
                        putInt("ROUTES_API_CURRENT_VERSION", routesApiVersion)
                    }
                    bus().post(RoutesUpdatedEvent(airportRoutesMap))
                } catch (exception: Exception) {
                    AppLogger.info("This is a wrong JSON!! Therefore not saving data!!")
                } finally {
                    // As with the airport list, a bad body is only logged, and doWork still goes
                    // on to the save.
                    countDownLatchNetwork.countDown()
                }
            }
        }
    }

    override fun doWork(): Result {
        AppLogger.debug("Resuming Work With id $id")
        val workWithDependencies = inputData.getString("DYNAMIC_RESOURCES_REQ") ?: ""

        // Only the exact value "DYNAMIC_ROUTES_REQ" picks the routes branch; any other value or a
        // missing one falls through to the resource fetch.
        if (workWithDependencies.isNotEmpty() && workWithDependencies == "DYNAMIC_ROUTES_REQ") {
            //Routes
            routesApiVersion = inputData.getInt("ROUTES_API_CURRENT_VERSION", 1)
            // Routes need one response; the DB latch waits for the single nested save.
            countDownLatchNetwork = CountDownLatch(1)
            countDownLatchDb = CountDownLatch(1)
            requestAirportRoutes()

            return try {
                countDownLatchNetwork.await()
                AppLogger.info("Count Down Latch Network completed")
                // Compares with a fresh failure result. WorkManager failure results compare equal
                // by their output data, so this matches the one set by onRequestFailed.
                if(results[0] != Result.failure()) {
                    storeResourceData()
                    countDownLatchDb.await()
                    AppLogger.info("Count Down Latch DB completed")
                }
                results[0]
            } catch (e: InterruptedException) {
                AppLogger.error(e)
                // An interrupted wait is reported as failure.
                results[0] = Result.failure()
                results[0]
            }
        }else{
            //Resources Call
            // we cancel previous pending resource bg work requests
            PendingRequests.cancel("DYNAMIC_RESOURCES_REQ")
            // Pending routes work is cancelled too, not just resource work.
            PendingRequests.cancel("DYNAMIC_ROUTES_REQ")
            val resourceTypes = inputData.getStringArray("RESOURCES_TO_BE_UPDATED")
            resourcesVersion = inputData.getString("RESOURCES_VERSION_NEW") ?: ""
            altSiteName = LocalizedStrings.getSetting("refreshGlobalListAltSiteName")
            altSiteCode = LocalizedStrings.getSetting("refreshGlobalListAltSite")
            // Alt-site replacement needs both the name and the code.
            hasAltSite = altSiteName.isNotEmpty() && altSiteCode.isNotEmpty()

            // Fails at once, sending nothing, when the types array is missing or the version is
            // empty.
            return if(resourceTypes == null || resourcesVersion.isEmpty()) {
                Result.failure()
            } else {
                // For example, ["LABEL","GLOBAL","PARAMETER"] gives a count of 2. With no
                // non-GLOBAL types the count is 0, await returns at once, and only the version is
                // saved.
                countDownLatchNetwork = CountDownLatch(resourceTypes.count { !"GLOBAL".equals(it, true) })
                countDownLatchDb = CountDownLatch(1)
                for (type in resourceTypes) {
                    requestResourceIfNotGlobal(type,applicationContext)
                }
                try {
                    countDownLatchNetwork.await()
                    AppLogger.info("Count Down Latch Network completed")
                    if(results[0] != Result.failure()) {
                        storeResourceData()
                        countDownLatchDb.await()
                        AppLogger.info("Count Down Latch DB completed")
                    }
                    results[0]
                } catch (e: InterruptedException) {
                    AppLogger.error(e)
                    // Returns failure directly without touching the results slot.
                    Result.failure()
                }
            }
        }

    }

    /**
     * Custom string extension function that replaces global site name and site code.
     * @param resourceType type of the resource getting fetched.
     * @return replaced string
     */
    fun String.applyGlobalSiteReplacement(resourceType: String?): String {
        // Acts only for the exact, case-sensitive resource type "globalList"; any other value
        // returns the string unchanged.
        return if (resourceType.isNullOrEmpty() || resourceType != "globalList") {
            this
        } else {
            /**
             * Replaces the default global list values of siteName and siteCode with the ones from settings
             * (refreshGlobalListAltSiteName and refreshGlobalListAltSite).
             */
            val textSiteName = LocalizedStrings.getText("siteName")
            val textSiteCode = LocalizedStrings.getText("siteCode")
             if (hasAltSite) {
                 // The site name is replaced first, and the code replacement then runs over that
                 // result, so it also sees the inserted alt name.
                 replace(textSiteName, altSiteName).replace(textSiteCode, altSiteCode)
             } else {
                 this
             }
        }
    }

}
