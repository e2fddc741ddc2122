/*
 * Builds RegistryRepository for Koin purely from dependencies found in the scope; parameters
 * supplied at resolution are ignored, so the constructor must take only types the scope can
 * provide.
 */
package com.ixrerex.android.etihad.freamwork.di

import builder.InstanceCaster
import com.ixrerex.android.etihad.data.repositories.RegistryRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

object RegistryRepositoryDefinition : Function2<Scope, DefinitionParameters, RegistryRepository> {
    override fun invoke(
        scope: Scope,
        definition: DefinitionParameters
    ): RegistryRepository {
        // Builds the instance reflectively, resolving the constructor arguments from the scope
        val constructor = RegistryRepository::class.java.constructors.first()
        // With more than one public constructor, which one first() returns is not fixed, so
        // resolution could target different parameters.
        val arguments = getArguments(constructor, scope)
        return InstanceCaster.createInstance(arguments, arguments.size, constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.data.repositories.RegistryRepository") as RegistryRepository
    }
}
