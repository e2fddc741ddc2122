/*
 * Koin definition function that returns whatever SharedPreferencesDefinition.create makes from the
 * scope, the definition parameters, two fixed strings and the name "titles_translation_prefs".
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TitlesTranslationPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance, reused across calls.
     */
    val instance = TitlesTranslationPreferencesDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // The scope appears twice in the argument list. Only the last string differs from the sibling
    // preferences definitions.
    return SharedPreferencesDefinition.create(
      scope,
      "\$this\$single",
      definitionParameters,
      "it",
      scope,
      "titles_translation_prefs"
    )
  }
}
