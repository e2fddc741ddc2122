/*
 * Compares the server's route-map version with the version and language last recorded in shared
 * preferences. When either differs, it downloads the map for the current language, saves it as a
 * per-language JSON file, records the new version and language, and then posts true to the shared
 * refresh state. Errors from the API or from the file save propagate to the caller.
 */
package com.ey.network.syncmanager.routemap

import android.util.LruCache
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.routemap.AirportRoutesMap
import com.ey.network.AppStateManager
import com.ey.network.apiservice.RouteMapApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RouteMapDownloadTask @Inject constructor(
    private val apiService: RouteMapApiService,
    private val cache: LruCache<String, Any>,
    private val preferences: SharedPreferencesUtils,
    private val fileManager: FileManager
) : DownloadTask {
    private val cacheKey = "route_map"

    /**
     * Runs the file write on the IO dispatcher so the calling dispatcher is not blocked by disk
     * access.
     */
    private suspend fun saveToFileSystem(fileName: String, routeMap: AirportRoutesMap) {
        withContext(Dispatchers.IO) {
            fileManager.save(
                AirportRoutesMap::class.java, routeMap, fileName
            )
        }
    }

    override suspend fun downloadAndUpdate() {
        val language = preferences.getLanguage()
        val localRouteMapFileName = "${language}_AirportRouteMap.json"
        Timber.d("Route map checking version")
        val versionResponse = apiService.getRouteMapVersion()
        // The defaults -1 and null stand for no recorded download, which makes a first run go on
        // to fetch the map.
        val storedVersion =  preferences.preferences.getInt("ROUTES_API_CURRENT_VERSION", -1)
        val storedLanguage = preferences.preferences.getString("ROUTES_API_CURRENT_LANGUAGE", null)

        // Nothing to download when the stored version is already current for this language
        if (versionResponse.currentVersion == storedVersion && language == storedLanguage) return

        Timber.d("Route map downloading new file")
        val latestRouteMap = apiService.getRouteMap(language.lowercase()).also {

            saveToFileSystem(localRouteMapFileName, it)

            // Version and language are recorded only after the save returns, so a failed save
            // leaves the old values and the next run downloads again.
            preferences.preferences.edit().putInt("ROUTES_API_CURRENT_VERSION", versionResponse.currentVersion)
                .putString("ROUTES_API_CURRENT_LANGUAGE", language).apply()

        }

        Timber.d("Route map download complete")
        // notify
        AppStateManager.refreshState.postValue(true)
    }
}
