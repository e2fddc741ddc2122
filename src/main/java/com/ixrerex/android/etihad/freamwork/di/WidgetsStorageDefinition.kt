/*
 * Creates WidgetsStorage for Koin, injecting the SharedPreferences bound under the WIDGETS
 * qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.WidgetsStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class WidgetsStorageDefinition : Function2<Scope, DefinitionParameters, WidgetsStorage> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): WidgetsStorage {
    // If no definition carries the WIDGETS qualifier, scope.get throws rather than returning null.
    return WidgetsStorage(
      sharedPreferences = scope.get<SharedPreferences>(qualifier = StringQualifier("WIDGETS"))
    )
  }
}
