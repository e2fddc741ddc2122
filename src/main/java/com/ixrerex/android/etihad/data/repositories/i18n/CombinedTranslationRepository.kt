/*
 * Downloads one combined translation bundle and splits it into eleven category storages, each
 * owned by a per-category repository passed in. fetch requests the bundle for the current locale
 * and then, if the default registry address differs, for English. On HTTP 200, storeTranslations
 * writes each category list and translationStorage records the response's last-modified for that
 * locale. Afterwards clearCaches empties the in-memory cache of every category storage. Exceptions
 * inside fetch are logged and swallowed, so callers never see a failure.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.network.service.i18n.CombinedTranslationService
import com.ixrerex.android.etihad.data.repositories.RepositoryPrototype
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.i18n.CombinedTranslationStorage
import com.ixrerex.android.etihad.data.urlDataModels.i18n.Combined
import retrofit2.Response
import timber.log.Timber
import java.util.Locale

/**
 * Reaches into each category repository's storage directly rather than through repository methods,
 * so those storage properties must stay public.
 */
class CombinedTranslationRepository(
    val appPersistedStorage: AppPersistedStorage,
    val translationService: CombinedTranslationService,
    val translationStorage: CombinedTranslationStorage,
    val registryStorage: RegistryStorage,
    val airportsRepository: AirportsTranslationRepository,
    val appRepository: AppTranslationRepository,
    val citiesRepository: CitiesTranslationRepository,
    val countriesRepository: CountriesTranslationRepository,
    val firstLaunchCarouselRepository: FirstLaunchCarouselTranslationRepository,
    val gendersRepository: GenderTranslationRepository,
    val mealsRepository: MealsTranslationRepository,
    val statusesRepository: StatusesTranslationRepository,
    val titlesRepository: TitlesTranslationRepository,
    val urlsRepository: UrlsTranslationRepository,
    val wheelchairRepository: WheelchairTranslationRepository,
) : RepositoryPrototype {

    /**
     * Called at the end of fetch, after new translations are saved, so that no category keeps
     * serving entries cached before the download.
     */
    fun clearCaches() {
        airportsRepository.airportsStorage.clearCache()
        appRepository.translationStorage.clearCache()
        citiesRepository.citiesStorage.clearCache()
        countriesRepository.countriesStorage.clearCache()
        firstLaunchCarouselRepository.firstLaunchCarouselStorage.clearCache()
        gendersRepository.genderTranslationStorage.clearCache()
        mealsRepository.mealsTranslationStorage.clearCache()
        statusesRepository.statusesTranslationStorage.clearCache()
        titlesRepository.titlesTranslationStorage.clearCache()
        urlsRepository.urlsTranslationStorage.clearCache()
        wheelchairRepository.wheelchairTranslationStorage.clearCache()
    }

    /**
     * The lastModified sent with each request is the one recorded for the matching entry in
     * translationStorage.multiLanguageArray.
     */
    suspend fun fetch() {
        // сначала запрашиваем всегда текущую локаль
        // сохраняем
        // если это не default - запрашиваем и default
        try {
            var response = translationService.getTranslation(
                registryStorage.registryI18nCombined,
                translationStorage.multiLanguageHelper.findItemForLocale(
                    appPersistedStorage.locale,
                    translationStorage.multiLanguageArray
                )
                    .lastModified
            )

            // Any other status code leaves stored translations and last-modified untouched, and
            // execution still continues to the English request.
            if (response.code() == 200) {
                storeTranslations(response, appPersistedStorage.locale)

                // Last-modified is recorded only after every category has been saved; a missing
                // header is stored as an empty string.
                translationStorage.updateTranslations(
                    response.headers()["last-modified"].orEmpty(),
                    appPersistedStorage.locale
                )
            }


            // Only the language code is used, so English translations are saved under "en".
            val defaultLocale = Locale.ENGLISH
            // Compared ignoring case; when both registry addresses match, the second request is
            // skipped.
            if (!registryStorage.registryI18nCombined.equals(
                    registryStorage.registryI18nCombinedDefault, true
                )
            ) {
                // Example: with locale "ar", the first response is saved under "ar" and this one
                // under "en", each with its own last-modified.
                response = translationService.getTranslation(
                    registryStorage.registryI18nCombinedDefault,
                    translationStorage.multiLanguageHelper.findItemForLocale(
                        defaultLocale.language,
                        translationStorage.multiLanguageArray
                    )
                        .lastModified
                )
                if (response.code() == 200) {
                    storeTranslations(response, defaultLocale.language)

                    translationStorage.updateTranslations(
                        response.headers()["last-modified"].orEmpty(),
                        defaultLocale.language
                    )
                }
            }

            // Runs even when neither response was 200, but is skipped if any call before it
            // throws.
            clearCaches()
        } catch (e: Exception) {
            // A failure after the first save leaves that locale's translations stored while caches
            // are not cleared.
            Timber.e(e)
        }
    }

    /**
     * A null body or null i18n section makes every category receive an empty list, which is still
     * passed to saveTranslations with the header value.
     */
    fun storeTranslations(response: Response<Combined>, locale: String) {
        // Read once so all eleven categories are saved with the same value.
        val lastModified = response.headers()["last-modified"].orEmpty()

        airportsRepository.airportsStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.airports ?: emptyList(),
            locale
        )

        appRepository.translationStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.app ?: emptyList(),
            locale
        )

        citiesRepository.citiesStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.cities ?: emptyList(),
            locale
        )

        countriesRepository.countriesStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.countries ?: emptyList(),
            locale
        )

        firstLaunchCarouselRepository.firstLaunchCarouselStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.firstTimeCarouselItems ?: emptyList(),
            locale
        )

        gendersRepository.genderTranslationStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.genders ?: emptyList(),
            locale
        )

        mealsRepository.mealsTranslationStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.meals ?: emptyList(),
            locale
        )

        statusesRepository.statusesTranslationStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.statuses ?: emptyList(),
            locale
        )

        titlesRepository.titlesTranslationStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.titles ?: emptyList(),
            locale
        )

        urlsRepository.urlsTranslationStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.urls ?: emptyList(),
            locale
        )

        wheelchairRepository.wheelchairTranslationStorage.saveTranslations(
            lastModified,
            response.body()?.i18n?.wheelchairs ?: emptyList(),
            locale
        )
    }
}
