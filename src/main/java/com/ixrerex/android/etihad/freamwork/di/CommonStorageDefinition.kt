/*
 * Creates the CommonStorage for Koin around the SharedPreferences bound under the COMMON
 * qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class CommonStorageDefinition : Function2<Scope, DefinitionParameters, CommonStorage> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonStorage {
    // Asks for the binding named COMMON rather than any SharedPreferences, and if nothing is
    // registered under that qualifier, scope.get throws.
    return CommonStorage(
      sharedPreferences = scope.get<SharedPreferences>(qualifier = StringQualifier("COMMON"))
    )
  }
}
