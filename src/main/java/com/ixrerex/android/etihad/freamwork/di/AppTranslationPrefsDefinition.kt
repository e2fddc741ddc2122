/*
 * Returns whatever SharedPreferencesDefinition.provide builds from the Koin scope, the parameters
 * and the "app_translation_prefs" string, with no further handling.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import common.SharedPreferencesDefinition
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppTranslationPrefsDefinition : Lambda<SharedPreferences>(2), Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        // The parameters object is forwarded as is, so any values passed to the Koin lookup reach
        // provide.
        return SharedPreferencesDefinition.provide(
                scope,
                "\$this\$single",
                parameters,
                "it",
                scope,
                "app_translation_prefs"
        )
    }
}
