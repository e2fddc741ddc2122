/*
 * Keeps a per-airline cabin class table as JSON in storage, refreshes it from the network, and
 * maps an airline code plus a cabin code to a class of service and a display label. fetch writes
 * the JSON and the last-modified header value to storage. cabinClassList parses that JSON only
 * once, on first access, so a fetch after that first read does not change the list this instance
 * uses. Each lookup goes through getClassOfServiceType, and the label methods fall back to the raw
 * cabin code when it returns null.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.ixrerex.android.etihad.data.network.service.data.CabinClassService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.CabinClassStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.CabinClassNames
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.util.Locale

class CabinClassRepository(
    val cabinClassService: CabinClassService,
    val cabinClassStorage: CabinClassStorage,
    val registryStorage: RegistryStorage,
    val stringProvider: StringProvider
) : RepositoryPrototype {

    /**
     * If parsing throws or the adapter returns null, the list is empty, so every lookup returns
     * null and labels fall back to raw codes.
     */
    val cabinClassList: List<CabinClassNames.CabinClassForAirline> by lazy {
        val json = cabinClassStorage.dataList
        var array: List<CabinClassNames.CabinClassForAirline>? = null
        try {
            val adapter: JsonAdapter<List<CabinClassNames.CabinClassForAirline>> =
                GlobalContext.get().get<Moshi>().adapter(
                    Types.newParameterizedType(List::class.java, CabinClassNames.CabinClassForAirline::class.java)
                )
            array = adapter.fromJson(json)
        } catch (e: Exception) {
            Timber.d(e)
        }
        array ?: emptyList()
    }

    suspend fun fetch() {
        try {
            // The stored last-modified value is passed with the registry value, and only a 200
            // response rewrites storage, so any other code leaves the stored JSON and date
            // unchanged.
            cabinClassService.getCabinClassResponse(
                registryStorage.registryDataCabinClass, cabinClassStorage.lastModified
            ).run {
                if (code() == 200) {
                    // A null body is stored as an empty JSON list, which replaces any earlier
                    // table.
                    val data = body()?.data ?: emptyList()
                    val adapter: JsonAdapter<List<CabinClassNames.CabinClassForAirline>> =
                        GlobalContext.get().get<Moshi>().adapter(
                            Types.newParameterizedType(List::class.java, CabinClassNames.CabinClassForAirline::class.java)
                        )
                    cabinClassStorage.dataList = adapter.toJson(data)
                    // A missing header is stored as an empty string.
                    cabinClassStorage.lastModified = headers()["last-modified"] ?: ""
                }
            }
        } catch (e: Exception) {
            // Network and serialization errors are logged and swallowed, so the previously stored
            // data stays in place.
            Timber.d(e)
        }
    }

    fun getClassOfServiceType(
        airlineIata: String,
        cabinCode: String
    ): ClassOfServiceType? {
        // The airline match is case-sensitive but the cabin code match is not; for example,
        // airline "EY" with cabin "j" finds an entry with airline "EY" and code "J", while airline
        // "ey" finds nothing.
        cabinClassList.firstOrNull {
            it.airline.equals(airlineIata, ignoreCase = false)
        }?.values?.firstOrNull {
            it.code.equals(cabinCode, ignoreCase = true)
        }?.value?.lowercase(Locale.ENGLISH)?.let {
            return when (it) {
                ClassOfServiceType.ECONOMY.plainRepresentation -> ClassOfServiceType.ECONOMY
                ClassOfServiceType.BUSINESS.plainRepresentation -> ClassOfServiceType.BUSINESS
                ClassOfServiceType.FIRST.plainRepresentation -> ClassOfServiceType.FIRST
                ClassOfServiceType.RESIDENCE.plainRepresentation -> ClassOfServiceType.RESIDENCE
                else -> null
            }
        }
        return null
    }

    fun getLegCabinClassLabel(leg: Leg, englishName: Boolean): String {
        // With englishName true the label comes from getLocaleString, otherwise from getString; if
        // no type matches, the raw classOfService is returned.
        getClassOfServiceType(leg.flight.airline.iata, leg.flight.classOfService)?.let {
            return if (englishName) {
                stringProvider.getLocaleString(it.resValue)
            } else {
                stringProvider.getString(it.resValue)
            }
        }
        return leg.flight.classOfService
    }

    fun getCabinClassLabel(airlineIata: String, cabinCode: String): String {
        getClassOfServiceType(airlineIata, cabinCode)?.let {
            // Always uses getLocaleString, like the englishName true path of
            // getLegCabinClassLabel.
            return stringProvider.getLocaleString(it.resValue)
        }
        return cabinCode
    }

    fun getNullableLegCabinClassLabel(leg: Leg?, englishName: Boolean): String {
        // A null leg gives an empty string, not a code.
        leg ?: return ""
        return getLegCabinClassLabel(leg, englishName)
    }
}
