/*
 * Koin definition function that hands the scope, the definition parameters, two fixed strings and
 * the name "cabin_classes_prefs" to SharedPreferencesDefinition.create, and returns whatever that
 * helper builds.
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CabinClassesPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = CabinClassesPreferencesDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // The scope goes in twice, first and fifth. Among the preferences definitions in this package
    // only the last string differs.
    return SharedPreferencesDefinition.create(
      scope,
      "\$this\$single",
      definitionParameters,
      "it",
      scope,
      "cabin_classes_prefs"
    )
  }
}
