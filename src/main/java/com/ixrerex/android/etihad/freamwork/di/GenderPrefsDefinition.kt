/*
 * Koin definition that opens the private SharedPreferences file gender_prefs from Koin's Android
 * context.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GenderPrefsDefinition : (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        // Changing this file name points at a different file, which starts out empty.
        return openSharedPreferences(scope.androidContext(), "gender_prefs")
    }
}
