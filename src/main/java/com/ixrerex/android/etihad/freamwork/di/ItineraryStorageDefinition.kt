/*
 * Supplies ItineraryStorage to Koin by reflection, filling each constructor parameter with
 * whatever the scope resolves for its type, unlike the storages here that are built around a named
 * SharedPreferences.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.data.storage.ItineraryStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

class ItineraryStorageDefinition : Function2<Scope, DefinitionParameters, ItineraryStorage> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ItineraryStorage {
    // Builds the instance through its first constructor, resolving each argument from the scope
    val constructor = ItineraryStorage::class.java.constructors.first()
    val arguments = getArguments(constructor, scope)
    // The cast is unchecked at compile time because newInstance returns Any.
    return constructor.newInstance(*arguments) as ItineraryStorage
  }
}
