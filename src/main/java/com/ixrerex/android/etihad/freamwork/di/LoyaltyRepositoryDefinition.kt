/*
 * Produces a LoyaltyRepository for Koin each time this object is invoked as a definition, taking
 * all constructor arguments from the scope and none from the definition parameters.
 */
package com.ixrerex.android.etihad.freamwork.di

import builder.InstanceCaster
import com.ixrerex.android.etihad.data.repositories.LoyaltyRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

object LoyaltyRepositoryDefinition : Function2<Scope, DefinitionParameters, LoyaltyRepository> {
    override fun invoke(
        scope: Scope,
        definition: DefinitionParameters
    ): LoyaltyRepository {
        // Builds the instance reflectively, resolving the constructor arguments from the scope
        val constructor = LoyaltyRepository::class.java.constructors.first()
        // With no public constructor, first() above throws NoSuchElementException before any
        // argument is resolved.
        val arguments = getArguments(constructor, scope)
        return InstanceCaster.createInstance(arguments, arguments.size, constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.data.repositories.LoyaltyRepository") as LoyaltyRepository
    }
}
