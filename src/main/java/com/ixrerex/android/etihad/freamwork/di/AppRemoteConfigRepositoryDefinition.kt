/*
 * Supplies an AppRemoteConfigRepository to Koin as a definition function, building it by
 * reflection, so each constructor argument has to be resolvable by type from the scope.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.data.repositories.config.AppRemoteConfigRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

class AppRemoteConfigRepositoryDefinition : Function2<Scope, DefinitionParameters, AppRemoteConfigRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AppRemoteConfigRepository {
    // Builds the instance through its first constructor, resolving each argument from the scope
    val constructor = AppRemoteConfigRepository::class.java.constructors.first()
    // A constructor parameter with no matching definition makes this resolution fail before
    // newInstance runs.
    val arguments = getArguments(constructor, scope)
    return constructor.newInstance(*arguments) as AppRemoteConfigRepository
  }
}
