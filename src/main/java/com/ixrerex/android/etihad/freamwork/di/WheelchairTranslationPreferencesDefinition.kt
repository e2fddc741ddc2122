/*
 * Koin definition function that returns the result of SharedPreferencesDefinition.create for the
 * scope, the definition parameters, two fixed strings and the name "wheelchair_translation_prefs".
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class WheelchairTranslationPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = WheelchairTranslationPreferencesDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // Same argument list as the other preferences definitions here, with only the final name
    // changed.
    return SharedPreferencesDefinition.create(scope, "\$this\$single", definitionParameters, "it", scope, "wheelchair_translation_prefs")
  }
}
