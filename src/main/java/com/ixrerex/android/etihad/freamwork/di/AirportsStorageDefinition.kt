/*
 * Koin definition that builds AirportsStorage around the SharedPreferences bound under the
 * AIRPORTS qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.AirportsStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AirportsStorageDefinition : (Scope, DefinitionParameters) -> AirportsStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AirportsStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // creation fails.
        val preferences = scope.get<SharedPreferences>(StringQualifier("AIRPORTS"))
        return AirportsStorage(preferences)
    }
}
