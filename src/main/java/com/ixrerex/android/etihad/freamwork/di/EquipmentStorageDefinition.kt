/*
 * Creates EquipmentStorage for Koin, wiring in the SharedPreferences registered under the
 * EQUIPMENT qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.EquipmentStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class EquipmentStorageDefinition : Function2<Scope, DefinitionParameters, EquipmentStorage> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EquipmentStorage {
    // The lookup is by type plus qualifier name, and a name with no matching definition makes
    // scope.get throw.
    return EquipmentStorage(
      sharedPreferences = scope.get<SharedPreferences>(qualifier = StringQualifier("EQUIPMENT"))
    )
  }
}
