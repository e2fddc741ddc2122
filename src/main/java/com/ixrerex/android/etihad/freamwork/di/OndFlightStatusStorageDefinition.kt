/*
 * Wraps the SharedPreferences registered under "OND_FLIGHT_STATUS" in a new OndFlightStatusStorage
 * on each invoke.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.OndFlightStatusStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object OndFlightStatusStorageDefinition : Lambda<OndFlightStatusStorage>(2), Function2<Scope, DefinitionParameters, OndFlightStatusStorage> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OndFlightStatusStorage {
        // Lookup goes by type and qualifier together, so a SharedPreferences under any other
        // qualifier is not a match and Koin throws.
        val ondFlightStatusPrefs = scope.get<SharedPreferences>(StringQualifier("OND_FLIGHT_STATUS"))
        return OndFlightStatusStorage(ondFlightStatusPrefs)
    }
}
