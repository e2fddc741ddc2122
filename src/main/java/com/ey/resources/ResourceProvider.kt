/*
 * Serves airline reference data: countries, languages and nationalities, state names, the check-in
 * and ancillary configs, and code and name lookups. Country and language lists are cached in
 * nullable fields that double as "not loaded" flags, so each getter starts a load on
 * Dispatchers.IO only while its field is still null. The check-in and ancillary configs are parsed
 * with a new Moshi instance on every call. The provide* methods pass the ResourceKit through to
 * loader classes or top-level functions of this package.
 */
package com.ey.resources

import android.content.Context
import com.ey.model.feature.checkin.CheckInConfigData
import com.ey.model.feature.home.AncillaryConfig
import com.ey.model.feature.home.AncillaryConfigResponse
import com.ey.model.resource.AirlineCode
import com.ey.model.resource.Country
import com.ey.model.resource.CountryLanguages
import com.ey.model.resource.Language
import com.ey.model.resource.NationalityMapping
import com.ey.model.settings.UserTitleObject
import kotlin.jvm.internal.Ref
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class ResourceProvider(internal val context: Context) {
    /**
     * Null until a load fills it; getters that find null load again, so a failed load is retried
     * on the next call.
     */
    internal var countries: List<Country>? = null
    internal var languages: List<Language>? = null
    internal var countryLanguagesMap: Map<String, List<Language>>? = null
    internal var stateCodeToStateName: Map<String, String>? = null
    internal var nationalities: List<NationalityMapping>? = null
    /**
     * If loading leaves the field null, null is returned and the next call loads again.
     */
    suspend fun getCountries(): List<Country>? {
        if (countries == null) {
            loadJsonData()
        }
        return countries
    }

    suspend fun getCountryLanguagesMap(): Map<String, List<Language>>? {
        if (countryLanguagesMap == null) {
            loadJsonData()
        }
        return countryLanguagesMap
    }

    suspend fun getLanguages(): List<Language>? {
        if (languages == null) {
            loadJsonData()
        }
        return languages
    }

    /**
     * Switches to IO itself, because loadReferenceJsonData runs on the caller's dispatcher.
     */
    suspend fun getNationalities(kit: ResourceKit?): List<NationalityMapping>? {
        if (nationalities == null) {
            withContext(Dispatchers.IO) {
                loadReferenceJsonData(kit)
            }
        }
        return nationalities
    }


    /**
     * Parsed on each call, with no caching; an IOException while reading is logged and gives null.
     */
    suspend fun getSsciConfigData(): CheckInConfigData? {
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter: JsonAdapter<CheckInConfigData> = moshi.adapter(CheckInConfigData::class.java)
        return withContext(Dispatchers.IO) {
            try {
                // A downloaded copy in the files directory takes precedence over the bundled asset
                val configFile = File(context.filesDir, "check_in_configuration.json")
                // Whichever stream is chosen is closed by the use block that reads it.
                val inputStream = configFile
                    .takeIf { it.exists() }
                    ?.let { FileInputStream(it) }
                    ?: context.assets.open("check_in_configuration.json")

                // fromJson can return null when the content is a JSON null literal.
                inputStream.bufferedReader().use { it.readText() }
                    .let { jsonAdapter.fromJson(it) }
            } catch (e: IOException) {
                Timber.e(e, "Error processing CheckIn config JSON file")
                null
            }
        }
    }

    /**
     * Only a CountryLanguages adapter is built here; the IO-side helper decodes with it and fills
     * the cached fields.
     */
    private suspend fun loadJsonData() {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()) // Add Kotlin support
            .build()

        val jsonAdapter: JsonAdapter<CountryLanguages> = moshi.adapter(CountryLanguages::class.java)
        withContext(Dispatchers.IO) {
            loadCountryLanguageJson(jsonAdapter)
        }
    }

    /**
     * A null kit or referenceDataProvider gives null through the safe calls; a cached map, once
     * present, is returned without a lookup.
     */
    suspend fun getStateCodeToStateName(kit: ResourceKit?): Map<String,String>? {
        if (stateCodeToStateName == null) {
                return withContext(Dispatchers.IO) {
                    try {
                        kit?.referenceDataProvider?.getTranslations("state-code-to-state-name")
                    } catch (e: IOException) {
                        null
                    }
                }
             } else return stateCodeToStateName
    }
    /**
     * Reads the whole check-in config each time, so a missing config, a missing list or an empty
     * list all give an empty list.
     */
    suspend fun processBpTitleList(): List<String> {
        val titleConfigList = getSsciConfigData()
        val excludeTitleList = titleConfigList?.excludeTitleList
        return if (!excludeTitleList.isNullOrEmpty()) {
            excludeTitleList
        } else
            emptyList()
    }


    suspend fun getAncillaryConfigs(): List<AncillaryConfig> {

        val moshi = Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()

        val jsonAdapter = moshi.adapter(AncillaryConfigResponse::class.java)
        // A mutable holder lets the helper running inside withContext hand back the parsed
        // response; it stays null if reading fails.
        val ancillaryConfigResponse = Ref.ObjectRef<AncillaryConfigResponse?>()
        withContext(Dispatchers.IO) {
            readAncillaryConfigFromAssets(ancillaryConfigResponse, jsonAdapter)
        }
        // For example, a config without an ancillaryConfig entry yields an empty list, not null.
        return ancillaryConfigResponse.element?.ancillaryConfig ?: emptyList()


    }

    /** Loads the countries and languages ahead of the first screen that lists them. */
    suspend fun preLoadLanguageData() {
        // Skips loading when countries is already set, even if the language fields are still null.
        if (countries == null) loadJsonData()
    }

    /**
     * Same cached list and loading path as getNationalities.
     */
    suspend fun getNationalityMappings(kit: ResourceKit?): List<NationalityMapping>? = getNationalities(kit)

    // Reference-data lookups of ResourceKit, each done by its loader in this package.

    suspend fun provideCountryNameToCountryCode(kit: ResourceKit?, countryName: String): String? =
        com.ey.resources.provideCountryNameToCountryCode(kit, countryName)

    /**
     * Delegates to the package-level function of the same name; the receiver's state is not used.
     */
    suspend fun provideCountryNameToIso3Code(kit: ResourceKit?, countryName: String): String? =
        com.ey.resources.provideCountryNameToIso3Code(kit, countryName)

    suspend fun provideCountryNameCodeList(kit: ResourceKit?): List<Country> =
        com.ey.resources.provideCountryNameCodeList(kit)

    suspend fun provideLoyaltyPartnerList(kit: ResourceKit?): List<AirlineCode> =
        LoyaltyPartnerListLoader(kit).load()

    suspend fun provideCountryPhoneCodeList(kit: ResourceKit?): List<Country> =
        CountryPhoneCodeListLoader(kit).load()

    suspend fun provideIso3CountryCodeToName(kit: ResourceKit?, iso3Code: String): String? =
        Iso3CountryCodeToNameLoader(kit, iso3Code).load()

    /**
     * An overload of the name above that takes no code and returns the ISO3 country list instead
     * of a single name.
     */
    suspend fun provideIso3CountryCodeToName(kit: ResourceKit?): List<Country>? =
        Iso3CountryListLoader(kit).load()

    /**
     * A null result from the loader becomes an empty string, so callers never see null.
     */
    suspend fun provideSalutationByTitleCode(kit: ResourceKit?, titleCode: String): String =
        SalutationByTitleCodeLoader(kit, titleCode).load().orEmpty()

    suspend fun provideDialingCodeToCountryCode(kit: ResourceKit?, dialingCode: String): List<String>? =
        DialingCodeToCountryCodeLoader(kit, dialingCode).load()

    /**
     * Called as an extension on the nullable kit, so the extension itself must deal with a null
     * kit.
     */
    suspend fun provideTitleCodeList(kit: ResourceKit?): List<UserTitleObject> = kit.provideTitleCodeList()

    suspend fun provideIso3CodeFromIso2Code(kit: ResourceKit?, iso2Code: String): String? =
        Iso3CodeFromIso2CodeLoader(kit, iso2Code).load()
}
