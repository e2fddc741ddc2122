/*
 * Koin definition function that builds a TitlesTranslationStorage around the SharedPreferences
 * resolved under the TITLES_TRANSLATION qualifier, together with the MultiLanguageHelper and
 * AppPersistedStorage resolved by type.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.TitlesTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class TitlesTranslationDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = TitlesTranslationDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // Resolution happens in argument order, and a missing binding throws before construction. The
    // qualifier string must match the one under which the preferences are bound.
    return TitlesTranslationStorage(
      scope.get<SharedPreferences>(qualifier = StringQualifier("TITLES_TRANSLATION")),
      scope.get<MultiLanguageHelper>(),
      scope.get<AppPersistedStorage>()
    )
  }
}
