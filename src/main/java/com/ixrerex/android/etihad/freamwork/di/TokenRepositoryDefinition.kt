/*
 * Lets Koin create a TokenRepository by reflection, with every constructor argument taken from the
 * scope and the per-call definition parameters left unused.
 */
package com.ixrerex.android.etihad.freamwork.di

import builder.InstanceCaster
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

object TokenRepositoryDefinition : Function2<Scope, DefinitionParameters, TokenRepository> {
    override fun invoke(
        scope: Scope,
        definition: DefinitionParameters
    ): TokenRepository {
        // Builds the instance reflectively, resolving the constructor arguments from the scope
        val constructor = TokenRepository::class.java.constructors.first()
        val arguments = getArguments(constructor, scope)
        // The cast to TokenRepository is checked at runtime: a result of another type throws
        // ClassCastException, and a null result fails too since the target type is non-null.
        return InstanceCaster.createInstance(arguments, arguments.size, constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.data.repositories.TokenRepository") as TokenRepository
    }
}
