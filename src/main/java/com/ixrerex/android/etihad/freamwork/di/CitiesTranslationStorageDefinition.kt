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
 * AppPersistedStorage, all resolved from p1.
 */
object CitiesTranslationStorageDefinition : Lambda<CitiesTranslationStorage>(2), Function2<Scope, DefinitionParameters, CitiesTranslationStorage> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CitiesTranslationStorage {
        // The qualifier must equal the prefs registration name exactly; a mismatch makes get throw
        // before the storage is built.
        val cityTranslationPrefs = p1.get<SharedPreferences>(StringQualifier("CITY_TRANSLATION"))
        val multiLanguageHelper = p1.get<MultiLanguageHelper>()
        val appMasterDataStorage = p1.get<AppPersistedStorage>()
        return CitiesTranslationStorage(cityTranslationPrefs, multiLanguageHelper, appMasterDataStorage)
    }
}
