/*
 * Downloads the shared config list, a set of key/value entries, and writes typed settings into
 * CommonStorage. List settings are stored as JSON strings, and numbers and booleans are converted
 * from untyped values. Lazy properties later parse those stored strings back into lists. They read
 * storage once per repository instance, so a later fetch does not change values already read.
 */
package com.ixrerex.android.etihad.data.repositories.config

import com.ixrerex.android.etihad.data.network.service.config.CommonService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.data.urlDataModels.config.Data
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber

class CommonRepository(private val commonService: CommonService,
                       private val commonStorage: CommonStorage,
                       private val registryStorage: RegistryStorage) : RepositoryPrototype {

    suspend fun fetch() {
        try {
            val response = commonService.getCommonResponse(
                    urlString = registryStorage.registryConfigCommon,
                    ifModifiedSince = commonStorage.lastModified)
            // Non-200 responses, including 304 Not Modified, skip the whole update.
            if (response.code() == 200) {
                val data = response.body()?.data ?: emptyList()

                response.headers()["last-modified"]?.let {
                    commonStorage.lastModified = it
                } ?: run { commonStorage.lastModified = "" }

                // Each list entry is re-encoded to JSON with the Moshi instance from Koin. If a
                // key is missing, findValue returns "" and this cast throws. The catch then ends
                // the update: fields written before this point, including lastModified, stay new,
                // and later fields keep their old values.
                commonStorage.locales = GlobalContext.get().get<Moshi>()
                        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                        .toJson(findValue(data, "locales") as List<String>)

                commonStorage.tsaRequiredFields = GlobalContext.get().get<Moshi>()
                        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                        .toJson(findValue(data, "checkin_tsa_required_fields") as List<String>)

                commonStorage.gdprCountries = GlobalContext.get().get<Moshi>()
                        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                        .toJson(findValue(data, "gdpr_countries") as List<String>)

                commonStorage.acceptedWheelchairs = GlobalContext.get().get<Moshi>()
                        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                        .toJson(findValue(data, "accepted_wheelchairs") as List<String>)

                commonStorage.editPaxRestrictingStatuses = GlobalContext.get().get<Moshi>()
                        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                        .toJson(findValue(data, "statuses_for_restricting_edit_pax_details") as List<String>)

                // Values arrive as Any, so they pass through their text form. Moshi reads JSON
                // numbers as Double, so 5 arrives as 5.0, becomes "5.0", then 5. A missing key
                // gives "", which throws NumberFormatException and is caught below.
                commonStorage.multiCitySegmentsMax = findValue(data, "booking_multicity_segments_max").toString()
                        .toDouble()
                        .toInt()

                // toLong truncates toward zero, so 90.7 minutes becomes 90.
                commonStorage.kosherMealCutoffMinutes = findValue(data, "edit_pax_kosher_meal_cutoff_minutes").toString()
                        .toDouble()
                        .toLong()

                commonStorage.otherMealCutoffMinutes = findValue(data, "edit_pax_other_meal_cutoff_minutes").toString()
                        .toDouble()
                        .toLong()

                commonStorage.wchrCutoffMinutes = findValue(data, "edit_pax_wchr_cutoff_minutes").toString()
                        .toDouble()
                        .toLong()

                // toBoolean is true only for "true", ignoring case. A missing key yields false
                // instead of throwing.
                commonStorage.axaInsuranceAvailable = findValue(data, "axa_insurance_available").toString()
                        .toBoolean()

                commonStorage.flightLoadRefreshIntervalSeconds = findValue(data, "flight_load_refresh_interval_seconds").toString()
                        .toDouble()
                        .toInt()

                commonStorage.flightLoadReservedNumberForChances = findValue(data, "flight_load_reserved_number_for_chances").toString()
                        .toDouble()
                        .toInt()

                commonStorage.virtualQueueBeforeDepartureAvailabliltyHours = findValue(data, "virtual_queue_before_departure_availablilty_hours").toString()
                        .toDouble()
                        .toInt()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Returns the value of the first entry whose key matches. Returns "" when there is no such
     * entry or its value is null.
     */
    fun findValue(dataList: List<Data>, key: String): Any {
        return dataList.firstOrNull { it.key == key }?.value ?: ""
    }

    /**
     * Parsed from stored JSON on first access only. If the stored text can't be parsed, the error
     * is logged and the list is empty.
     */
    val tsaList: List<String> by lazy {
        var list: List<String>? = null

        try {
            list = GlobalContext.get().get<Moshi>()
                    .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                    .fromJson(commonStorage.tsaRequiredFields)
        } catch (e: Exception) {
            Timber.d(e)
        }

        return@lazy list ?: emptyList()
    }

    /**
     * Used only by isGdprCountry, and cached like the other lists.
     */
    private val gdprList: List<String> by lazy {
        var list: List<String>? = null

        try {
            list = GlobalContext.get().get<Moshi>()
                    .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                    .fromJson(commonStorage.gdprCountries)
        } catch (e: Exception) {
            Timber.d(e)
        }

        return@lazy list ?: emptyList()
    }

    /**
     * Matching ignores case, so "ae" matches a stored "AE". An empty list makes every country
     * non-GDPR.
     */
    fun isGdprCountry(country: String): Boolean {
        return gdprList.any { it.equals(country, true) }
    }

    /**
     * Same once-only parse as tsaList. A parse error gives an empty list.
     */
    val acceptedWheelchairs: List<String> by lazy {
        var list: List<String>? = null

        try {
            list = GlobalContext.get().get<Moshi>()
                    .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                    .fromJson(commonStorage.acceptedWheelchairs)
        } catch (e: Exception) {
            Timber.d(e)
        }

        return@lazy list ?: emptyList()
    }

    /**
     * Cached on first read. A fetch after that read doesn't change this list for this instance.
     */
    val editPaxRestrictingStatuses: List<String> by lazy {
        var list: List<String>? = null

        try {
            list = GlobalContext.get().get<Moshi>()
                    .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                    .fromJson(commonStorage.editPaxRestrictingStatuses)
        } catch (e: Exception) {
            Timber.d(e)
        }

        return@lazy list ?: emptyList()
    }

    companion object
}
