/*
 * Koin definition function that builds a UrlsTranslationStorage from the SharedPreferences bound
 * to the URLS_TRANSLATION qualifier and from the MultiLanguageHelper and AppPersistedStorage
 * resolved by type.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.UrlsTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class UrlsTranslationDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = UrlsTranslationDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // Each lookup is a Koin get that throws if nothing matches. The first lookup needs the exact
    // qualifier string, and the other two need unqualified bindings.
    return UrlsTranslationStorage(
      scope.get<SharedPreferences>(qualifier = StringQualifier("URLS_TRANSLATION")),
      scope.get<MultiLanguageHelper>(),
      scope.get<AppPersistedStorage>()
    )
  }
}
