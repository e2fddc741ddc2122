/*
 * Koin definition function that returns whatever SharedPreferencesDefinition.create builds from
 * the scope, the definition parameters, two fixed strings and the name
 * "first_launch_carousel_translation_prefs".
 */
package com.ixrerex.android.etihad.freamwork.di

import helpers.SharedPreferencesDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FirstLaunchCarouselTranslationPreferencesDefinition : Function2<Scope, DefinitionParameters, Any> {
    companion object {
        /**
         * Stateless shared instance of this definition.
         */
        val instance = FirstLaunchCarouselTranslationPreferencesDefinition()
    }

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
        // The argument order is the same as in the other preferences definitions here. Only the
        // final name changes.
        return SharedPreferencesDefinition.create(
            scope,
            "\$this\$single",
            definitionParameters,
            "it",
            scope,
            "first_launch_carousel_translation_prefs"
        )
    }
}
