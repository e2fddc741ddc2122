/*
 * Koin definition function that builds a StatusesTranslationStorage. It first resolves the
 * SharedPreferences bound to the STATUSES_TRANSLATION qualifier, then the MultiLanguageHelper and
 * AppPersistedStorage by type, in the same order as the other translation definitions here.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.StatusesTranslationStorage
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class StatusesTranslationDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance. Its result depends only on the scope passed in.
     */
    val instance = StatusesTranslationDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // An unbound qualifier or helper type makes Koin throw before the constructor runs. Otherwise
    // every call produces a separate storage object.
    return StatusesTranslationStorage(
      scope.get<SharedPreferences>(qualifier = StringQualifier("STATUSES_TRANSLATION")),
      scope.get<MultiLanguageHelper>(),
      scope.get<AppPersistedStorage>()
    )
  }
}
