/*
 * Supplies a LocalesRepository to Koin as a definition function, building it by reflection from
 * dependencies the scope resolves by type.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.data.repositories.data.LocalesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

class LocalesRepositoryDefinition : Function2<Scope, DefinitionParameters, LocalesRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalesRepository {
    // Builds the instance through its first constructor, resolving each argument from the scope
    val constructor = LocalesRepository::class.java.constructors.first()
    // This step fails before construction if any constructor parameter type has no definition in
    // the scope.
    val arguments = getArguments(constructor, scope)
    return constructor.newInstance(*arguments) as LocalesRepository
  }
}
