/*
 * Koin definition that builds OndStorage around the SharedPreferences bound under the OND
 * qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.OndStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object OndStorageDefinition : (Scope, DefinitionParameters) -> OndStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OndStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // creation fails.
        val preferences = scope.get<SharedPreferences>(StringQualifier("OND"))
        return OndStorage(preferences)
    }
}
