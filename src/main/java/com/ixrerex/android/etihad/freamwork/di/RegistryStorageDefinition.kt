/*
 * Creates RegistryStorage for Koin around the SharedPreferences registered under the REGISTRY
 * qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class RegistryStorageDefinition : Function2<Scope, DefinitionParameters, RegistryStorage> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistryStorage {
    // Resolution uses type and qualifier together, so an unqualified SharedPreferences binding
    // would not satisfy it.
    return RegistryStorage(
      sharedPreferences = scope.get<SharedPreferences>(qualifier = StringQualifier("REGISTRY"))
    )
  }
}
