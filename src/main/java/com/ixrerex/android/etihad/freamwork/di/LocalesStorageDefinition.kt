/*
 * Koin definition that builds LocalesStorage around the SharedPreferences bound under the LOCALES
 * qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.LocalesStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object LocalesStorageDefinition : (Scope, DefinitionParameters) -> LocalesStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalesStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // creation fails.
        val preferences = scope.get<SharedPreferences>(StringQualifier("LOCALES"))
        return LocalesStorage(preferences)
    }
}
