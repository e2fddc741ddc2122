/*
 * Koin definition function that builds a WheelchairTranslationStorage. It resolves the
 * SharedPreferences bound to the WHEELCHAIR_TRANSLATION qualifier, then the MultiLanguageHelper
 * and AppPersistedStorage by type, and passes them in that order.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.WheelchairTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class WheelchairTranslationDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance. Every call depends only on its scope argument.
     */
    val instance = WheelchairTranslationDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // Lookups run left to right, and any unbound one throws before the constructor is reached. A
    // successful call creates a new storage each time.
    return WheelchairTranslationStorage(
      scope.get<SharedPreferences>(qualifier = StringQualifier("WHEELCHAIR_TRANSLATION")),
      scope.get<MultiLanguageHelper>(),
      scope.get<AppPersistedStorage>()
    )
  }
}
