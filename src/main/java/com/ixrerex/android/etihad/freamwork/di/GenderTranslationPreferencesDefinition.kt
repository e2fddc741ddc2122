/*
 * Koin definition function that forwards the scope, the definition parameters, two fixed strings
 * and the name "gender_translation_prefs" to SharedPreferencesDefinition.create and returns its
 * result as Any.
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GenderTranslationPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = GenderTranslationPreferencesDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // Same call shape as the other preferences definitions in this package, with only the last
    // string changed.
    return SharedPreferencesDefinition.create(scope, "\$this\$single", definitionParameters, "it", scope, "gender_translation_prefs")
  }
}
