/*
 * Creates FlightStatusStorage for Koin around the SharedPreferences bound under the FLIGHT_STATUS
 * qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.FlightStatusStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class FlightStatusStorageDefinition : Function2<Scope, DefinitionParameters, FlightStatusStorage> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FlightStatusStorage {
    // The qualifier string must match the one used when registering the preferences, otherwise
    // scope.get throws.
    return FlightStatusStorage(
      sharedPreferences = scope.get<SharedPreferences>(qualifier = StringQualifier("FLIGHT_STATUS"))
    )
  }
}
