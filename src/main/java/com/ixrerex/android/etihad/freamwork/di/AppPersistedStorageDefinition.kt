/*
 * Koin definition that builds AppPersistedStorage around the SharedPreferences bound under the
 * DEFAULT qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AppPersistedStorageDefinition : (Scope, DefinitionParameters) -> AppPersistedStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppPersistedStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // the storage is not created.
        val preferences = scope.get<SharedPreferences>(StringQualifier("DEFAULT"))
        return AppPersistedStorage(preferences)
    }
}
