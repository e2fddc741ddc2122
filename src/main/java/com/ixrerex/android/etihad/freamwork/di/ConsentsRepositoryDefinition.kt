/*
 * Gives Koin a factory that builds a ConsentsRepository using only the scope; the definition
 * parameters handed in at resolution are ignored, so every constructor dependency must already be
 * registered there.
 */
package com.ixrerex.android.etihad.freamwork.di

import builder.InstanceCaster
import com.ixrerex.android.etihad.data.repositories.ConsentsRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

object ConsentsRepositoryDefinition : Function2<Scope, DefinitionParameters, ConsentsRepository> {
    override fun invoke(
        scope: Scope,
        definition: DefinitionParameters
    ): ConsentsRepository {
        // Builds the instance reflectively, resolving the constructor arguments from the scope
        val constructor = ConsentsRepository::class.java.constructors.first()
        // Reflection reports public constructors in no fixed order, so the class should keep
        // exactly one for first() to pick predictably.
        val arguments = getArguments(constructor, scope)
        return InstanceCaster.createInstance(arguments, arguments.size, constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.data.repositories.ConsentsRepository") as ConsentsRepository
    }
}
