/*
 * Koin definition function that delegates to SharedPreferencesDefinition.create with the scope,
 * the definition parameters, two fixed strings and the name "statuses_translation_prefs",
 * returning the helper's result unchanged.
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class StatusesTranslationPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = StatusesTranslationPreferencesDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // The arguments match the other preferences definitions in this package except for the final
    // name.
    return SharedPreferencesDefinition.create(
      scope,
      "\$this\$single",
      definitionParameters,
      "it",
      scope,
      "statuses_translation_prefs"
    )
  }
}
