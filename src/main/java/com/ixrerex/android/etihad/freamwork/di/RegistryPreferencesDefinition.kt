/*
 * Koin definition function that returns what SharedPreferencesDefinition.create builds when given
 * the scope, the definition parameters, two fixed strings and the name "registry_prefs".
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RegistryPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = RegistryPreferencesDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // The scope is passed in both first and fifth position. Of all the arguments, only the closing
    // name sets this definition apart from its siblings.
    return SharedPreferencesDefinition.create(
      scope,
      "\$this\$single",
      definitionParameters,
      "it",
      scope,
      "registry_prefs"
    )
  }
}
