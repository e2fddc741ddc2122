/*
 * Creates RateAppStorage for Koin, passing it the SharedPreferences bound under the RATE_APP
 * qualifier through its sp parameter.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.RateAppStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class RateAppStorageDefinition : Function2<Scope, DefinitionParameters, RateAppStorage> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RateAppStorage {
    // A missing RATE_APP binding makes scope.get throw.
    return RateAppStorage(
      sp = scope.get<SharedPreferences>(qualifier = StringQualifier("RATE_APP"))
    )
  }
}
