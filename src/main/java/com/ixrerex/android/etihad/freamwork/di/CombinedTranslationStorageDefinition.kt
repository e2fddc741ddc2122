/*
 * Builds a CombinedTranslationStorage for Koin from two scope lookups: a SharedPreferences under
 * the COMBINED_TRANSLATION qualifier and the MultiLanguageHelper.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.i18n.CombinedTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class CombinedTranslationStorageDefinition : Function2<Scope, DefinitionParameters, CombinedTranslationStorage> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CombinedTranslationStorage {
    // The qualifier picks one SharedPreferences binding by name, and if none is registered under
    // that name, scope.get throws instead of returning null.
    return CombinedTranslationStorage(
      sharedPreferences = scope.get<SharedPreferences>(qualifier = StringQualifier("COMBINED_TRANSLATION")),
      multiLanguageHelper = scope.get<MultiLanguageHelper>()
    )
  }
}
