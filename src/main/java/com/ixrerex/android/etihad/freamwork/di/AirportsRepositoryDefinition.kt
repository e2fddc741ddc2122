/*
 * Supplies an AirportsRepository to Koin as a definition function of scope and parameters,
 * building it by reflection from dependencies the scope resolves.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.data.repositories.data.AirportsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

class AirportsRepositoryDefinition : Function2<Scope, DefinitionParameters, AirportsRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AirportsRepository {
    // Builds the instance through its first constructor, resolving each argument from the scope
    val constructor = AirportsRepository::class.java.constructors.first()
    val arguments = getArguments(constructor, scope)
    // The spread passes the resolved values positionally, so their order must match the
    // constructor's parameter order.
    return constructor.newInstance(*arguments) as AirportsRepository
  }
}
