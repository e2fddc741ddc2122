/*
 * Koin definition function that builds a MealsTranslationStorage from the SharedPreferences bound
 * to the MEALS_TRANSLATION qualifier, plus the MultiLanguageHelper and AppPersistedStorage found
 * by type in the same scope.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.MealsTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class MealsTranslationDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance, reused for every call.
     */
    val instance = MealsTranslationDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // Lookups run left to right, so the qualified preferences are resolved first. A failing lookup
    // stops construction, and each successful invoke yields a new storage.
    return MealsTranslationStorage(
      scope.get<SharedPreferences>(qualifier = StringQualifier("MEALS_TRANSLATION")),
      scope.get<MultiLanguageHelper>(),
      scope.get<AppPersistedStorage>()
    )
  }
}
