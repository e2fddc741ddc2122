/*
 * Koin definition function that forwards the scope, the definition parameters, two fixed strings
 * and the name "widgets_prefs" to SharedPreferencesDefinition.create and returns its result.
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class WidgetsPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = WidgetsPreferencesDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // The scope fills both the first and the fifth argument.
    return SharedPreferencesDefinition.create(scope, "\$this\$single", definitionParameters, "it", scope, "widgets_prefs")
  }
}
