/*
 * Resolves three dependencies from the Koin scope and passes them to the CitiesTranslationStorage
 * constructor; invoke has no branches, so the result depends only on what the scope holds.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.CitiesTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds CitiesTranslationStorage from the "CITY_TRANSLATION" preferences, MultiLanguageHelper and
 * AppPersistedStorage, all resolved from scope.
 */
object CitiesTranslationStorageDefinition : Lambda<CitiesTranslationStorage>(2), Function2<Scope, DefinitionParameters, CitiesTranslationStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CitiesTranslationStorage {
        // The qualifier string must equal the one the city preferences were registered under; on a
        // mismatch Koin throws rather than fall back to another SharedPreferences.
        val cityTranslationPrefs = scope.get<SharedPreferences>(StringQualifier("CITY_TRANSLATION"))
        val multiLanguageHelper = scope.get<MultiLanguageHelper>()
        val appMasterDataStorage = scope.get<AppPersistedStorage>()
        return CitiesTranslationStorage(cityTranslationPrefs, multiLanguageHelper, appMasterDataStorage)
    }
}
