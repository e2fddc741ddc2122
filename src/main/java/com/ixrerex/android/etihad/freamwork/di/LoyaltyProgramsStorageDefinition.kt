/*
 * Koin definition that builds LoyaltyProgramsStorage around the SharedPreferences bound under the
 * LOYALTY_PROGRAMS qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.LoyaltyProgramsStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object LoyaltyProgramsStorageDefinition : (Scope, DefinitionParameters) -> LoyaltyProgramsStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoyaltyProgramsStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // the storage is not created.
        val preferences = scope.get<SharedPreferences>(StringQualifier("LOYALTY_PROGRAMS"))
        return LoyaltyProgramsStorage(preferences)
    }
}
