/*
 * Creates a CountriesTranslationStorage from a qualified SharedPreferences, MultiLanguageHelper
 * and AppPersistedStorage, each looked up in the Koin scope passed to invoke.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.CountriesTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object CountriesTranslationStorageDefinition : Lambda<CountriesTranslationStorage>(2), Function2<Scope, DefinitionParameters, CountriesTranslationStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CountriesTranslationStorage {
        // Only the "COUNTRY_TRANSLATION" qualifier tells this SharedPreferences apart from the
        // other qualified preferences in the scope; the two lookups below go by type alone.
        val countryTranslationPrefs = scope.get<SharedPreferences>(StringQualifier("COUNTRY_TRANSLATION"))
        val multiLanguageHelper = scope.get<MultiLanguageHelper>()
        val appMasterDataStorage = scope.get<AppPersistedStorage>()
        return CountriesTranslationStorage(countryTranslationPrefs, multiLanguageHelper, appMasterDataStorage)
    }
}
