/*
 * Exposes welcome-screen data by delegating to ResourceKit and shared preferences. The translation
 * download and the country, language and nationality lookups forward to ResourceKit's providers,
 * and notification-permission status reads a stored flag. No state is held beyond the two injected
 * dependencies.
 */
package com.ixrerex.android.etihad.data.repository_impl.language

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.resource.Language
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.language.WelcomeRepository

/**
 * Implementation of WelcomeRepository
 */
class WelcomeRepositoryImpl(
    private val resourceKit: ResourceKit,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : WelcomeRepository {

    /**
     * Progress (10, 30, 70, 100) arrives through the callback as the labels are checked and loaded.
     */
    override suspend fun downloadTranslationFile(onProgressUpdate: ((Int) -> Unit)?) {
        // The nullable callback is forwarded unchanged, so null simply means no progress reports.
        resourceKit.localizedStringProvider.checkAndUpdateLanguageData(onProgressUpdate)
    }

    override suspend fun isAllowNotificationsPermissionsHandled():Boolean {
        // The elvis fallback turns a null result into false, so callers always get a plain
        // Boolean.
        return sharedPreferencesUtils.getBooleanOrNull("IS_NOTIFICATIONS_ALLOWED", false) ?: false
    }

    override suspend fun getCountries() = resourceKit.resourceProvider.getCountries()

    override suspend fun getLanguages() = resourceKit.resourceProvider.getLanguages()

    override suspend fun getNationalities() = resourceKit.resourceProvider.getNationalities(resourceKit)

    /**
     * The cast to the nullable map type is unchecked, hence the suppression; element types are not
     * verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getCountryLanguagesMap() =
        resourceKit.resourceProvider.getCountryLanguagesMap() as Map<String?, List<Language?>>?

}
