package com.ixrerex.android.etihad.data.repository_impl.language

import com.ey.common.sharedpreferences.SharedPreferencesUtils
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
     * The Boolean result arrives through the callback, not as a return value.
     */
    override suspend fun downloadTranslationFile(function: (Boolean) -> Unit) {
        resourceKit.localizedStringProvider.downloadTranslationFile(function)
    }

    override suspend fun isAllowNotificationsPermissionsHandled():Boolean? {
        // Falls back to false when the flag was never stored, so a fresh install counts as not yet
        // handled.
        return sharedPreferencesUtils.get("IS_NOTIFICATIONS_ALLOWED", false)
    }

    override suspend fun getCountries() = resourceKit.resourceProvider.getCountries()

    override suspend fun getLanguages() = resourceKit.resourceProvider.getLanguages()

    /**
     * Unlike the other lookups, nationalities need the ResourceKit itself passed in.
     */
    override suspend fun getNationalities() = resourceKit.resourceProvider.getNationalities(resourceKit)

    override suspend fun getCountryLanguagesMap() = resourceKit.resourceProvider.getCountryLanguagesMap()

}
