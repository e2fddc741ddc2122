package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import common.SharedPreferencesDefinition
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that hands the scope and parameters to the shared prefs helper and
 * returns the status types SharedPreferences.
 */
object StatusTypesPrefsDefinition : Lambda<SharedPreferences>(2), Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        // Only the final string differs from the other prefs definitions in this package.
        return SharedPreferencesDefinition.provide(
                scope,
                "\$this\$single",
                parameters,
                "it",
                scope,
                "status_types_prefs"
        )
    }
}
