package com.ey.resources

import android.content.Context
import com.ey.model.feature.checkin.CheckInConfigData
import com.ey.model.feature.home.AncillaryConfigResponse
import com.ey.model.resource.CountryLanguages
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Each cache stays null until its first successful load. While a cache is still null, every call
 * to its getter loads it again.
 */
class ResourceProvider(private val context: Context) {
    private var countries: List<String>? = null
    private var languages: List<String>? = null
    private var countryLanguagesMap: Map<String, String>? = null
    private var stateCodeToStateName: Map<String, String>? = null
    private var nationalities: List<String>? = null
    suspend fun getCountries(): List<String>? {
        if (countries == null) {
            loadJsonData()
        }
        return countries
    }

    suspend fun getCountryLanguagesMap(): Map<String, String>? {
        if (countryLanguagesMap == null) {
            loadJsonData()
        }
        return countryLanguagesMap
    }

    suspend fun getLanguages(): List<String>? {
        if (languages == null) {
            loadJsonData()
        }
        return languages
    }

    suspend fun getNationalities(kit: ResourceKit?): List<String>? {
        if (nationalities == null) {
            withContext(Dispatchers.IO) {
                loadReferenceJsonData(kit)
            }
        }
        return nationalities
    }


    suspend fun getSsciConfigData(): CheckInConfigData? {
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter: JsonAdapter<CheckInConfigData> = moshi.adapter(CheckInConfigData::class.java)
        return withContext(Dispatchers.IO) {
            try {
                // A downloaded copy in the files directory takes precedence over the bundled asset
                val configFile = File(context.filesDir, "check_in_configuration.json")
                val inputStream = configFile
                    .takeIf { it.exists() }
                    ?.let { FileInputStream(it) }
                    ?: context.assets.open("check_in_configuration.json")

                // use closes the reader and the stream under it, whichever source was opened.
                inputStream.bufferedReader().use { it.readText() }
                    .let { jsonAdapter.fromJson(it) }
            } catch (e: IOException) {
                Timber.e(e, "Error processing CheckIn config JSON file")
                null
            }
        }
    }

    private suspend fun loadJsonData() {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()) // Add Kotlin support
            .build()

        val jsonAdapter: JsonAdapter<CountryLanguages> = moshi.adapter(CountryLanguages::class.java)
        withContext(Dispatchers.IO) {
            loadJsonDataInBackground(jsonAdapter)
        }
    }

    suspend fun getStateCodeToStateName(kit: ResourceKit?): Map<String,String>? {
        if (stateCodeToStateName == null) {
                return withContext(Dispatchers.IO) {
                    try {
                        // A null kit or reference data provider gives null, and so does an
                        // IOException.
                        kit?.referenceDataProvider?.getTranslations("state-code-to-state-name")
                    } catch (e: IOException) {
                        null
                    }
                }
             } else return stateCodeToStateName
    }
    suspend fun processBpTitleList(): List<String> {
        // Every call reads and parses the check-in config again, because nothing here caches it.
        val titleConfigList = getSsciConfigData()
        val excludeTitleList = titleConfigList?.excludeTitleList
        // A missing config, a missing list and an empty list all give an empty list, so callers
        // never get null.
        return if (!excludeTitleList.isNullOrEmpty()) {
            excludeTitleList
        } else
            emptyList()
    }


    suspend fun readAncillaryConfigFromAssets(): List<String> {

        val moshi = Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()

        val jsonAdapter = moshi.adapter(AncillaryConfigResponse::class.java)
        val ancillaryConfigResponse = withContext(Dispatchers.IO) {
            parseAncillaryConfig(jsonAdapter)
        }
        // A null response or a missing ancillaryConfig falls back to an empty list.
        return ancillaryConfigResponse?.ancillaryConfig ?: emptyList()


    }
}
