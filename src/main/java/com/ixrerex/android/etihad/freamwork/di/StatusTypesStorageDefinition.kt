/*
 * Builds a StatusTypesStorage from the SharedPreferences that the Koin scope holds under the
 * "STATUS_TYPES" qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.StatusTypesStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object StatusTypesStorageDefinition : Lambda<StatusTypesStorage>(2), Function2<Scope, DefinitionParameters, StatusTypesStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatusTypesStorage {
        val statusTypesPrefs = scope.get<SharedPreferences>(StringQualifier("STATUS_TYPES"))
        // The storage receives only the preferences, so the scope needs just that one qualified
        // entry for this definition to succeed.
        return StatusTypesStorage(statusTypesPrefs)
    }
}
