/*
 * Returns the SharedPreferences that SharedPreferencesDefinition.provide builds from the Koin
 * scope, the parameters and the "token_prefs" string.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import common.SharedPreferencesDefinition
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TokenPrefsDefinition : Lambda<SharedPreferences>(2), Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        // Same arguments and order as the other prefs definitions, written on one line.
        return SharedPreferencesDefinition.provide(scope, "\$this\$single", parameters, "it", scope, "token_prefs")
    }
}
