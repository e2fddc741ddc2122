package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import common.SharedPreferencesDefinition
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition returning the SharedPreferences for airport translations, built by the shared
 * prefs helper from the scope.
 */
object AirportTranslationPrefsDefinition : Lambda<SharedPreferences>(2), Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedPreferences {
        // "airport_translation_prefs" is the only argument unique to this definition; the rest
        // match every sibling.
        return SharedPreferencesDefinition.provide(
                p1,
                "\$this\$single",
                p2,
                "it",
                p1,
                "airport_translation_prefs"
        )
    }
}
