/*
 * Downloads the remote registry, which lists resource file paths, and stores a full URL for each
 * resource and for the translation files in RegistryStorage. It then runs every data repository's
 * fetch in a fixed order. A 200 response rewrites the stored values before fetching. A 304
 * response keeps the stored values and only refetches. Any other status does nothing. Exceptions
 * from the request, parsing or any fetch are caught and logged, so callers never see a failure.
 */
package com.ixrerex.android.etihad.data.repositories

import com.ixrerex.android.etihad.data.network.service.RegistryService
import com.ixrerex.android.etihad.data.repositories.config.AppRemoteConfigRepository
import com.ixrerex.android.etihad.data.repositories.config.CommonRepository
import com.ixrerex.android.etihad.data.repositories.data.AirlinesRepository
import com.ixrerex.android.etihad.data.repositories.data.AirportsRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.EquipmentRepository
import com.ixrerex.android.etihad.data.repositories.data.FirstLaunchCarouselRepository
import com.ixrerex.android.etihad.data.repositories.data.GenderRepository
import com.ixrerex.android.etihad.data.repositories.data.LocalesRepository
import com.ixrerex.android.etihad.data.repositories.data.LoyaltyProgramsRepository
import com.ixrerex.android.etihad.data.repositories.data.MealTypesRepository
import com.ixrerex.android.etihad.data.repositories.data.OndFlightStatusRepository
import com.ixrerex.android.etihad.data.repositories.data.OndRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.data.repositories.data.WheelchairTypesRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CombinedTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.urlDataModels.registry.LocalePath
import timber.log.Timber
import java.util.Locale

/**
 * Holds the registry service and storage plus one repository per data set; fetchAllData drives all
 * of the data set repositories.
 */
class RegistryRepository(
    val registryService: RegistryService,
    val registryStorage: RegistryStorage,
    val appPersistedStorage: AppPersistedStorage,
    val commonRepository: CommonRepository,
    val appRemoteConfigRepository: AppRemoteConfigRepository,
    val airportsRepository: AirportsRepository,
    val localesRepository: LocalesRepository,
    val ondRepository: OndRepository,
    val airlinesRepository: AirlinesRepository,
    val loyaltyProgramsRepository: LoyaltyProgramsRepository,
    val mealtypesRepository: MealTypesRepository,
    val genderRepository: GenderRepository,
    val wheelchairRepository: WheelchairTypesRepository,
    val statusTypesRepository: StatusTypesRepository,
    val ondFlightStatusRepository: OndFlightStatusRepository,
    val equipmentRepository: EquipmentRepository,
    val firstLaunchCarouselRepository: FirstLaunchCarouselRepository,
    val cabinClassRepository: CabinClassRepository,
    val combinedTranslationRepository: CombinedTranslationRepository
) : RepositoryPrototype {

    companion object {
        /**
         * Used only as the start index of the loop in selectLocalePath.
         */
        const val ZERO = 0
    }

    /**
     * Runs each fetch one after another in the listed order. If any of them throws, the remaining
     * fetches are skipped and firstFetchData stays unset. Inside storeRegistry that exception ends
     * up in the catch block.
     */
    suspend fun fetchAllData() {
        combinedTranslationRepository.fetch()
        commonRepository.fetch()
        appRemoteConfigRepository.fetch()
        airportsRepository.fetchAirports()
        localesRepository.fetch()
        ondRepository.fetch()
        airlinesRepository.fetchAirlines()
        loyaltyProgramsRepository.fetch()
        mealtypesRepository.fetch()
        wheelchairRepository.fetch()
        cabinClassRepository.fetch()
        statusTypesRepository.fetch()
        ondFlightStatusRepository.fetch()
        equipmentRepository.fetch()
        firstLaunchCarouselRepository.fetch()
        genderRepository.fetch()
        // Reached only when every fetch above has returned without throwing.
        appPersistedStorage.firstFetchData = true
    }

    // Maps the language code to a registry locale, falling back to en_US.
    fun selectLocalePath(allPaths: List<LocalePath>, currentLocale: String): String {

        // Matching is exact and case-sensitive. For example, "fr" or "EN" both resolve to "en_US".
        val value = when (currentLocale) {
            "en" -> "en_US"
            "ar" -> "ar_AE"
            else -> "en_US"
        }

        // For an empty list the range is 0..-1, so the loop body never runs. With duplicate
        // locales, the first matching entry wins.
        for (index in ZERO..allPaths.size - 1) {
            if (allPaths[index].locale == value) {
                return allPaths[index].path
            }
        }
        // When no entry matches, an empty path is returned, and the caller's URL becomes just the
        // base prefix.
        return ""
    }

    suspend fun storeRegistry() {
        try {
            // Only the status code decides what happens next. Neither a non-200/304 code nor a
            // missing body raises an error here.
            val request = registryService.getRegistry("https://resources.airline.example/mobile-apps/oneapp/registry.json", "")
            if (request.code() == 200) {
                // A missing header is stored as an empty string rather than left unchanged.
                val lastModified = request.headers()["last-modified"] ?: ""
                registryStorage.registryLastModified = lastModified
                // body() may be null, so every access below uses safe calls.
                val registry = request.body()
                // Only the first entry of each list is used. A null registry or a null list makes
                // the interpolation insert the text "null". An empty list makes get(0) throw
                // IndexOutOfBoundsException, which skips the remaining assignments and
                // fetchAllData.
                registryStorage.registryConfigAndroid = "https://resources.airline.example/mobile-apps/oneapp/${registry?.config?.android?.get(0)?.path}"
                registryStorage.registryConfigCommon = "https://resources.airline.example/mobile-apps/oneapp/${registry?.config?.common?.get(0)?.path}"

                // Each data URL is the same base prefix plus the first path listed for that data
                // set.
                registryStorage.registryDataLoyaltyPrograms = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.loyalty_programs?.get(0)?.path}"
                registryStorage.registryDataAirlines = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.airlines?.get(0)?.path}"
                registryStorage.registryDataAirports = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.airports?.get(0)?.path}"
                registryStorage.registryDataAirportImages = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.airport_images?.get(0)?.path}"
                registryStorage.registryDataCabinClass = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.cabin_class?.get(0)?.path}"
                registryStorage.registryDataCountries = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.countries?.get(0)?.path}"
                registryStorage.registryDataEquipment = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.equipment?.get(0)?.path}"
                registryStorage.registryDataIncidents = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.incidents?.get(0)?.path}"
                registryStorage.registryDataLocales = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.locales?.get(0)?.path}"
                registryStorage.registryDataOnd = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.ond?.get(0)?.path}"
                registryStorage.registryDataMeals = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.meals?.get(0)?.path}"
                registryStorage.registryDataGender = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.genders?.get(0)?.path}"
                registryStorage.registryDataWheelchair = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.wheelchairs?.get(0)?.path}"
                registryStorage.registryDataStatusTypes = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.statuses?.get(0)?.path}"
                registryStorage.registryDataOndFlightStatus = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.ond_flight_status?.get(0)?.path}"
                registryStorage.registryDataProfileWidgets = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.profile_widgets?.get(0)?.path}"
                registryStorage.registryDataFirstLaunchCarousel = "https://resources.airline.example/mobile-apps/oneapp/${registry?.data?.first_time_carousel?.get(0)?.path}"


                // The user's combined translation file is chosen from appPersistedStorage.locale.
                val selectLocalePath = selectLocalePath(registry?.i18n?.combined ?: emptyList(), appPersistedStorage.locale)
                // The path chosen for the user's locale is stored here; for example, locale "ar"
                // yields the ar_AE path.
                registryStorage.registryI18nCombined = "https://resources.airline.example/mobile-apps/oneapp/$selectLocalePath"
                // Locale.ENGLISH.language is "en", so this always resolves the en_US path as the
                // fallback translation URL.
                val selectLocalePathDefault = selectLocalePath(registry?.i18n?.combined ?: emptyList(), Locale.ENGLISH.language)
                registryStorage.registryI18nCombinedDefault = "https://resources.airline.example/mobile-apps/oneapp/$selectLocalePathDefault"

                // Runs only after every URL above has been written, so the fetches start after the
                // storage update.
                fetchAllData()
            } else if (request.code() == 304) {
                // A 304 writes nothing to registryStorage, so the previously stored values remain
                // in place while the data is fetched again.
                fetchAllData()
            }
        } catch (e: Exception) {
            // Logs at debug level only. The exception is swallowed, so storeRegistry completes
            // normally even when the request or a fetch fails.
            Timber.d(e)
        }
    }
}
