/*
 * Keeps two cached forms of airport data in AirportsStorage: the raw items from the service and a
 * localized AirportInfo list. The localized list joins each raw item with airport, city and
 * country translations for the stored app locale. fetchAirports refreshes both forms, and
 * loadCachedAirports reads only the localized one. localizeAirports reads the raw items back from
 * storage, so it returns an empty list until a fetch has stored them successfully.
 */
package com.ixrerex.android.etihad.data.repositories.data

import com.ixrerex.android.etihad.data.network.service.data.AirportsService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.repositories.i18n.AirportsTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CitiesTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CountriesTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.data.AirportsStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.AirportInfo
import com.ixrerex.android.etihad.data.urlDataModels.data.Airports
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.util.Locale

class AirportsRepository(
    private val airportsService: AirportsService,
    private val airportsStorage: AirportsStorage,
    private val registryStorage: RegistryStorage,
    private val appPersistedStorage: AppPersistedStorage,
    private val airportsTranslationRepository: AirportsTranslationRepository,
    private val citiesTranslationRepository: CitiesTranslationRepository,
    private val countriesTranslationRepository: CountriesTranslationRepository,
) : RepositoryPrototype {


    /**
     * Sends the stored last-modified value with the request. A 200 replaces the raw data and
     * rebuilds the localized list, and a 304 only rebuilds the localized list. Other codes and any
     * exception leave storage unchanged.
     */
    suspend fun fetchAirports() {

        try {
            val response =
                airportsService.getAirportsResponse(registryStorage.registryDataAirports, airportsStorage.lastModified)
            if (response.code() == 200) {
                val data= (response.body()?.data ?: listOf())
                val moshi = GlobalContext.get().get<Moshi>()
                val listType = Types.newParameterizedType(List::class.java, Airports.AirportItem::class.java)
                val jsonAdapter = moshi.adapter<List<Airports.AirportItem>>(listType)
                // The raw data has to be stored before localizeAirports runs, because that method
                // reads dataList from storage and not from the local data variable.
                airportsStorage.dataList = jsonAdapter.toJson(data)
                // A missing header is stored as an empty string and sent as the key on the next
                // request.
                airportsStorage.lastModified = response.headers()["last-modified"] ?: ""
                val list = localizeAirports(Locale(appPersistedStorage.locale))
                val infoMoshi = GlobalContext.get().get<Moshi>()
                val infoListType = Types.newParameterizedType(List::class.java, AirportInfo::class.java)
                val infoAdapter = infoMoshi.adapter<List<AirportInfo>>(infoListType)
                airportsStorage.airportInfoList = infoAdapter.toJson(list)
            }

            // Not modified: rebuild the localized list from the cached data
            if (response.code() == 304) {
                // Reading the locale again here lets a locale change take effect even when the data
                // itself is unchanged.
                val list = localizeAirports(Locale(appPersistedStorage.locale))
                val moshi = GlobalContext.get().get<Moshi>()
                val listType = Types.newParameterizedType(List::class.java, AirportInfo::class.java)
                val jsonAdapter = moshi.adapter<List<AirportInfo>>(listType)
                airportsStorage.airportInfoList = jsonAdapter.toJson(list)
            }


        } catch (ex: Exception) {
            Timber.d(ex)
        }

    }


    /**
     * Makes no network call and returns the list the last fetch wrote. It returns an empty list if
     * nothing parses, for example before any successful fetch.
     */
    fun loadCachedAirports(): List<AirportInfo> {
        val json = airportsStorage.airportInfoList
        var list: List<AirportInfo>? = null
        try {
            val moshi = GlobalContext.get().get<Moshi>()
            val listType = Types.newParameterizedType(List::class.java, AirportInfo::class.java)
            val jsonAdapter = moshi.adapter<List<AirportInfo>>(listType)
            list = jsonAdapter.fromJson(json)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
        return list ?: emptyList()
    }


    /**
     * Produces one AirportInfo per cached raw item, in the same order. The locale affects only the
     * airport, city and country name fields.
     */
    fun localizeAirports(locale: Locale): List<AirportInfo> {
        val json = airportsStorage.dataList
        var items: List<Airports.AirportItem>? = null
        try {
            val moshi = GlobalContext.get().get<Moshi>()
            val listType = Types.newParameterizedType(List::class.java, Airports.AirportItem::class.java)
            val jsonAdapter = moshi.adapter<List<Airports.AirportItem>>(listType)
            items = jsonAdapter.fromJson(json)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
        // Arguments are passed in order: airport name, city code, city name, airport code, country
        // code, country name. For example, three cached items give three entries, each with three
        // translation lookups. Only the country name has a fallback, an empty string when no
        // translation is found.
        return (items ?: emptyList()).map {
            AirportInfo(
                airportsTranslationRepository.getAirportName(it.iata, locale),
                it.cityIata,
                citiesTranslationRepository.getCityName(it.cityIata, locale),
                it.iata,
                it.countryIata,
                countriesTranslationRepository.countriesStorage.findTranslation(locale, it.countryIata)?.name ?: ""
            )
        }


    }

}
