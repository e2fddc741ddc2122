/*
 * Acts as a Koin definition function: Koin calls invoke with the resolving scope, and each invoke
 * resolves its dependencies and constructs a new AppTranslationStorage, while reuse depends on how
 * Koin registers it.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.AppTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds AppTranslationStorage from the "APP_TRANSLATION" preferences, MultiLanguageHelper and
 * AppPersistedStorage, all resolved from scope.
 */
object AppTranslationStorageDefinition : Lambda<AppTranslationStorage>(2), Function2<Scope, DefinitionParameters, AppTranslationStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppTranslationStorage {
        // If any of these lookups finds nothing, Koin throws before the constructor runs and no
        // storage is built.
        val appTranslationPrefs = scope.get<SharedPreferences>(StringQualifier("APP_TRANSLATION"))
        val multiLanguageHelper = scope.get<MultiLanguageHelper>()
        val appMasterDataStorage = scope.get<AppPersistedStorage>()
        // Argument order must match the constructor: preferences, then helper, then persisted
        // storage.
        return AppTranslationStorage(appTranslationPrefs, multiLanguageHelper, appMasterDataStorage)
    }
}
