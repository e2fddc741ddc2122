/*
 * Gives callers one entry point to the app's resources. Most lookups are handed to the injected
 * providers, and each ResourceProvider call receives this ResourceKit as its first argument.
 * Downloads of the route map and the reference data are scheduled through WorkManager as unique
 * one-time jobs that need a network connection and replace any job of the same name. Some lookups
 * chain sources; city names, for example, come from airport route map data before the reference
 * data table. Calendar pricing and the settings menu are parsed from JSON with Moshi.
 */
package com.ey.resources

import android.content.Context
import android.location.Address
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.config.EyBuildConfiguration
import com.ey.model.feature.calendar.CalendarPricingOndConfig
import com.ey.model.settings.SettingsMenuItems
import com.ey.network.syncmanager.referencedata.ReferenceDataDownloadWorker
import com.ey.network.syncmanager.routemap.RouteMapDownloadWorker
import com.ey.resources.calender.CalendarProvider
import com.ey.resources.routemap.AirportRouteMapProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

/**
 * Most providers are public vals, so callers can reach them directly as well as through the
 * delegating methods.
 */
class ResourceKit(
    val context: Context,
    val localizedStringProvider: LocalizedStringProvider,
    val resourceProvider: ResourceProvider,
    val airportRouteMapProvider: AirportRouteMapProvider,
    private val settingsProvider: SettingsProvider,
    private val buildConfig: EyBuildConfiguration,
    val sharedPreferencesUtils: SharedPreferencesUtils,
    val geoLocationProvider: GeoLocationProvider,
    val dangerousGoodsResourceProvider: DangerousGoodsResourceProvider,
    private val calendarProvider: CalendarProvider,
    val globalConfigProvider: GlobalConfigProvider,
    val referenceDataProvider: ReferenceDataProvider,
    seatMapProvider: SeatMapResourceProvider
) {

    /**
     * Brings the downloadable resources up to date: checks the labels version of the saved
     * language (downloading newer labels) and enqueues the route map download, whose result is
     * observed while [owner] is active.
     */
    suspend fun startResourceSync(owner: LifecycleOwner?) {
        // The labels check is awaited before the route map job is enqueued. The enqueue then
        // switches to Main because LiveData observe must be called on the main thread.
        localizedStringProvider.checkAndUpdateLanguageData(null)
        withContext(Dispatchers.Main) { enqueueRouteMapDownload(owner) }
    }

    /** Enqueues a fresh download of the reference data tables. */
    fun refreshReferenceData() {
        // Because the job uses REPLACE, repeated calls cancel an unfinished download and start a
        // new one once the network is connected.
        enqueueReferenceDataDownload()
    }

    /** A setting of the app's build configuration (base URLs, Okta settings, ...). */
    fun getEnvironmentString(key: String): String? = buildConfig[key]

    suspend fun changeLanguage(languageValue: String) {
        localizedStringProvider.changeLanguage(languageValue)
    }

    fun enqueueRouteMapDownload(owner: LifecycleOwner?): MutableLiveData<Boolean> {
        // A fresh LiveData is created for each call. Only the DownloadWorkObserver attached below
        // is handed it to write to.
        val result = MutableLiveData<Boolean>()
        // Create a constraint requiring network connectivity
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Create a one-time work request for RouteMapDownloadWorker
        val routeMapDownloadRequest = OneTimeWorkRequestBuilder<RouteMapDownloadWorker>()
            .setConstraints(constraints)
            .build()

        // Enqueue the work request with the name "RouteMapDownloadWork"
        WorkManager.getInstance(context).enqueueUniqueWork(
            "RouteMapDownloadWork",
            ExistingWorkPolicy.REPLACE,
            routeMapDownloadRequest
        )

        // Observe the work status only if owner is not null
        owner?.let { lifecycleOwner ->
            WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(routeMapDownloadRequest.id)
                .observe(lifecycleOwner, DownloadWorkObserver(this, result))
        }
        // Returned at once, before the work runs. With a null owner, no observer is attached here,
        // so this method leaves the value unset. The observer follows this request's id, so a
        // later REPLACE enqueue gives a new id, and this observer then sees the cancelled job.
        return result
    }

    // Method to enqueue the work manager when needed
    fun enqueueReferenceDataDownload() {
        // Create constraints for the work request (e.g., only run when connected to the internet)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Create a OneTimeWorkRequest for the ReferenceDataDownloadWorker
        val downloadWorkRequest = OneTimeWorkRequestBuilder<ReferenceDataDownloadWorker>()
            .setConstraints(constraints)
            .build()

        // Enqueue the work request (replace if already queued)
        WorkManager.getInstance(context).enqueueUniqueWork(
            "ReferenceDataDownloadWork",
            ExistingWorkPolicy.REPLACE,  // This ensures that the previous work is cancelled if still pending
            downloadWorkRequest
        )
    }

    /**
     * Like the other resourceProvider delegates below, this passes this ResourceKit along with the
     * lookup argument.
     */
    suspend fun getStateCodeToStateName() =
        resourceProvider.getStateCodeToStateName(this@ResourceKit)

    suspend fun getCountryCodeByName(countryName: String) =
        resourceProvider.provideCountryNameToCountryCode(this@ResourceKit, countryName)


    /**
     * Labels come from localizedStringProvider here, not from the reference data tables that
     * ReferenceDataProvider.getLabel reads.
     */
    suspend fun getLabel(key: String) =
        localizedStringProvider.getLabel(key)

    fun getLocation(
        locationPermission: (Int) -> Unit,
        onLocationResult: (Location?, Address?) -> Unit
    ) {
        (geoLocationProvider.getLocationNow(locationPermission) { location, address ->
            val countryCode = address?.countryCode
            // The stored geo country code is overwritten on every result, even when the address or
            // its country code is null.
            sharedPreferencesUtils.setGeoCountryCode(countryCode ?: "")
            // The callback runs after the code is saved, so a caller reading the preference inside
            // it sees the new value.
            onLocationResult(location, address)
        })
    }

    fun getCalendarPricingConfigs(): List<CalendarPricingOndConfig> {
        // Any failure falls through to getOrElse and yields an empty list, whether the file is
        // missing, the JSON is malformed or its shape does not match.
        return runCatching {



            // A null read is turned into an exception so that the single getOrElse handles this
            // case too.
            val jsonString = calendarProvider.fileManager.readFileAsString(
                "calendar_pricing.json"
            ) ?: throw FileNotFoundException("File not found or is empty")


            val type = Types.newParameterizedType(
                List::class.java,
                CalendarPricingOndConfig::class.java
            )
            // Reuses the calendar provider's Moshi instance instead of building a new one.
            val adapter = calendarProvider.moshi.adapter<List<CalendarPricingOndConfig>>(type)


            // fromJson returns null for a JSON null literal, which is mapped to an empty list.
            adapter.fromJson(jsonString) ?: emptyList()
        }.getOrElse {

            emptyList()
        }
    }

    suspend fun getLoyaltyPartnerList() =
        resourceProvider.provideLoyaltyPartnerList(this@ResourceKit)

    suspend fun getCountryNameCodeList() =
        resourceProvider.provideCountryNameCodeList(this@ResourceKit)

    suspend fun getCountryPhoneCodeList() =
        resourceProvider.provideCountryPhoneCodeList(this@ResourceKit)

    suspend fun getIso3CountryCodeToName(iso3Code: String) =
        resourceProvider.provideIso3CountryCodeToName(this@ResourceKit, iso3Code)


    suspend fun getSalutationByTitleCode(titleCode: String): String =
        resourceProvider.provideSalutationByTitleCode(this@ResourceKit, titleCode)

    suspend fun getCountryCodeByDialingCode(dialingCode: String) =
        resourceProvider.provideDialingCodeToCountryCode(this@ResourceKit, dialingCode)

    suspend fun getCityNameByCode(code: String): String? {
       // Airport data from the route map wins. The "city-code-to-city-name" table is consulted
       // only when no airport entry exists for the code or its cityName is null. If the table also
       // lacks the code, the result is null.
       return airportRouteMapProvider.getAirportData(code)?.cityName
            ?: referenceDataProvider.getReferenceData("city-code-to-city-name")?.get(code)
    }

    // Fetch and parse the title code list using ResourceProvider

    suspend fun getTitleCodeList() =
        resourceProvider.provideTitleCodeList(this@ResourceKit)

    suspend fun getIso3CodeByCountryName(countryName: String) =
        resourceProvider.provideCountryNameToIso3Code(this@ResourceKit, countryName)

    suspend fun getIso3CountryCodeToNameMap() =
        resourceProvider.provideIso3CountryCodeToName(this@ResourceKit)

    suspend fun getIso3CodeFromIso2Code(iso2Code: String) =
        resourceProvider.provideIso3CodeFromIso2Code(this@ResourceKit, iso2Code)

    suspend fun getSettingsMenuItems(): SettingsMenuItems? {
        // A new Moshi instance is built on every call. Decoding is done by settingsProvider with
        // the adapter passed in.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val settingsMenuAdapter = moshi.adapter(SettingsMenuItems::class.java)

        return settingsProvider.loadSettingsJsonData(settingsMenuAdapter)
    }

    fun getBuildConfigValue(key: String): String? {
        // Reads the same value as getEnvironmentString, since buildConfig[key] calls get.
        return buildConfig.get(key)
    }

}
