/*
 * Fetches remote configuration and stores it on the device: a CDN-derived country code goes into
 * shared preferences, and the global and check-in configurations go into JSON files through
 * FileManager. The three suspend methods are independent of each other and can be called in any
 * order. Each one catches any Exception and logs it, so a failed fetch skips the write.
 */
package com.ey.network.syncmanager.global_config

import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.config.EyBuildConfiguration
import com.ey.model.feature.checkin.CheckInConfigData
import com.ey.model.feature.search.recent_search.GlobalConfigResponse
import com.ey.network.apiservice.AemContentService
import com.ey.network.apiservice.GlobalConfigApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import timber.log.Timber

class GlobalConfigTask(
    val globalConfigApiService: GlobalConfigApiService,
    val aemContentService: AemContentService,
    val fileManager: FileManager,
    val sharedPreferencesUtils: SharedPreferencesUtils,
    val eyBuildConfiguration: EyBuildConfiguration
) {
    /** Fetches the CDN based country code and stores it in the shared preferences. */
    suspend fun getCountryCodeBasedOnCDN() {
        try {
            val countryBasedOnCDN = globalConfigApiService.getCountryCodeBasedOnCDN().await()
            // A response without a "countrycode" key still writes an empty string, which replaces
            // any stored value.
            val countryCode = countryBasedOnCDN["countrycode"] ?: ""
            sharedPreferencesUtils.putString("cdn_based_country_selected", countryCode)
        } catch (e: Exception) {
            Timber.d(e, "Error: CDN country  data could not be loaded due to API issue " +
                    e.message)
        }
    }

    /** Loads and saves the global config data on the device. */
    suspend fun getGlobalConfig() {
        // The file name includes the build's FLAVOR value, so each flavor keeps its own file; for
        // example, a flavor "prod" gives global_config_prod.json.
        val fileName =
            "global_config_${eyBuildConfiguration["FLAVOR"]}.json"

        try {
            val response: GlobalConfigResponse? = globalConfigApiService.getGlobalConfig().await()

            // The network call runs on the caller's dispatcher, and only the file write moves to
            // Dispatchers.IO.
            withContext(Dispatchers.IO) {
                fileManager.save(GlobalConfigResponse::class.java, response, fileName)
            }
        } catch (e: Exception) {
            Timber.d(e, "Error: GlobalConfigResponse data could not be loaded due to API issue " +
                    e.message)
        }
    }

    /** Loads and saves the native SSCI config data on the device. */
    suspend fun getNativeSsciConfig() = withContext(Dispatchers.IO) {
        val fileName = "check_in_configuration.json"
        lateinit var response: CheckInConfigData
        try {
            // The fixed path is appended directly to MOBILE_ASSET_BASE_URL, so that value needs a
            // trailing slash for the URL to join correctly.
            response =
                aemContentService.getNativeSsciConfig("${eyBuildConfiguration["MOBILE_ASSET_BASE_URL"]}ada-storage/config/v2/checkin-configuration.json")
            fileManager.save(CheckInConfigData::class.java, response, fileName)
            Timber.d("SSCI Config data loaded successfully", response)
        } catch (e: Exception) {
            Timber.d("SSCI Config data could not be loaded due to API issue ", e.message)
        }
    }
}
