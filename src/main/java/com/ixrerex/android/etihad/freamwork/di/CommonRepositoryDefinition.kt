/*
 * Supplies a CommonRepository to Koin by reflection, so its constructor can change without editing
 * this definition as long as each parameter type stays resolvable.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.data.repositories.config.CommonRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

class CommonRepositoryDefinition : Function2<Scope, DefinitionParameters, CommonRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonRepository {
    // Builds the instance through its first constructor, resolving each argument from the scope
    val constructor = CommonRepository::class.java.constructors.first()
    val arguments = getArguments(constructor, scope)
    // newInstance returns Any, so the cast restores the declared result type.
    return constructor.newInstance(*arguments) as CommonRepository
  }
}
