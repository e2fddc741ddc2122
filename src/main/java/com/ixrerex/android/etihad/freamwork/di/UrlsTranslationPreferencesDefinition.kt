/*
 * Koin definition function that passes the scope, the definition parameters, two fixed strings and
 * the name "urls_translation_prefs" to SharedPreferencesDefinition.create.
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UrlsTranslationPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * Stateless shared instance of this definition.
     */
    val instance = UrlsTranslationPreferencesDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // The result is returned as Any, exactly as the helper produces it, with no further processing
    // here.
    return SharedPreferencesDefinition.create(scope, "\$this\$single", definitionParameters, "it", scope, "urls_translation_prefs")
  }
}
