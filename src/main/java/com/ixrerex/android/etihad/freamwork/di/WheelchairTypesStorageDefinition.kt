/*
 * Koin definition that builds WheelchairTypesStorage around the SharedPreferences bound under the
 * WHELLCHAIR_TYPES qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.WheelchairTypesStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object WheelchairTypesStorageDefinition : (Scope, DefinitionParameters) -> WheelchairTypesStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WheelchairTypesStorage {
        // This spelling must match the registration letter for letter, or Koin cannot resolve the
        // lookup and creation fails.
        val preferences = scope.get<SharedPreferences>(StringQualifier("WHELLCHAIR_TYPES"))
        return WheelchairTypesStorage(preferences)
    }
}
