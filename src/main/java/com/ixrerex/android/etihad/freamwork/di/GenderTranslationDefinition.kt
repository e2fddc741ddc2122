/*
 * Koin definition function that builds a GenderTranslationStorage. It resolves the
 * SharedPreferences bound to the GENDER_TRANSLATION qualifier, then the unqualified
 * MultiLanguageHelper and AppPersistedStorage, and passes them in that order.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.GenderTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class GenderTranslationDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance. Calls through it differ only by the scope they receive.
     */
    val instance = GenderTranslationDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // If any of the three lookups has no binding, Koin throws and no storage is created. A
    // successful call builds a fresh object each time.
    return GenderTranslationStorage(
      scope.get<SharedPreferences>(qualifier = StringQualifier("GENDER_TRANSLATION")),
      scope.get<MultiLanguageHelper>(),
      scope.get<AppPersistedStorage>()
    )
  }
}
