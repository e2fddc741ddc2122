/*
 * Koin definition that builds GenderStorage around the SharedPreferences bound under the GENDER
 * qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.GenderStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object GenderStorageDefinition : (Scope, DefinitionParameters) -> GenderStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GenderStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // creation fails.
        val preferences = scope.get<SharedPreferences>(StringQualifier("GENDER"))
        return GenderStorage(preferences)
    }
}
