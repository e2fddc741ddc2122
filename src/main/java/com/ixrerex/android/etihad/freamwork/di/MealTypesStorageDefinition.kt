/*
 * Koin definition that builds MealTypesStorage around the SharedPreferences bound under the
 * MEAL_TYPES qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.MealTypesStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object MealTypesStorageDefinition : (Scope, DefinitionParameters) -> MealTypesStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MealTypesStorage {
        // The qualifier must match its registration exactly, or Koin cannot resolve the lookup and
        // the storage is not created.
        val preferences = scope.get<SharedPreferences>(StringQualifier("MEAL_TYPES"))
        return MealTypesStorage(preferences)
    }
}
