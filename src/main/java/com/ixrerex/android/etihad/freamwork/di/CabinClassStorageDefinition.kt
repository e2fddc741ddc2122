/*
 * Koin definition function that builds a CabinClassStorage around the SharedPreferences resolved
 * from the scope under the CABIN_CLASSES qualifier.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.storage.data.CabinClassStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class CabinClassStorageDefinition : Function2<Scope, DefinitionParameters, Any> {

  companion object {
    /**
     * One shared instance. The class keeps no state, so every invoke depends only on the scope
     * passed in.
     */
    val instance = CabinClassStorageDefinition()
  }

  override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
    // Koin throws at resolution time if no SharedPreferences is bound under this exact qualifier
    // string, so the string must match the one used where that binding is declared.
    return CabinClassStorage(
      scope.get<SharedPreferences>(qualifier = StringQualifier("CABIN_CLASSES"))
    )
  }
}
