package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import common.SharedPreferencesDefinition
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that hands the scope and parameters (p1, p2) to the shared prefs helper and
 * returns the status types SharedPreferences.
 */
object StatusTypesPrefsDefinition : Lambda<SharedPreferences>(2), Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedPreferences {
        // Only the final string differs from the other prefs definitions in this package.
        return SharedPreferencesDefinition.provide(
                p1,
                "\$this\$single",
                p2,
                "it",
                p1,
                "status_types_prefs"
        )
    }
}
