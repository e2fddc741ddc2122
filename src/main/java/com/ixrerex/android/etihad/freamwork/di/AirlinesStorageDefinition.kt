/*
 * Koin definition that builds AirlinesStorage around the SharedPreferences bound under the
 * AIRLINES qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.AirlinesStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AirlinesStorageDefinition : (Scope, DefinitionParameters) -> AirlinesStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AirlinesStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // creation fails.
        val preferences = scope.get<SharedPreferences>(StringQualifier("AIRLINES"))
        return AirlinesStorage(preferences)
    }
}
