/*
 * Resolves EditPaxDetailsRepository for Koin by reflecting over its public constructor and filling
 * each parameter from the given scope. Runtime definition parameters play no part, so callers
 * cannot pass values in.
 */
package com.ixrerex.android.etihad.freamwork.di

import builder.InstanceCaster
import com.ixrerex.android.etihad.data.repositories.EditPaxDetailsRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

object EditPaxDetailsRepositoryDefinition : Function2<Scope, DefinitionParameters, EditPaxDetailsRepository> {
    override fun invoke(
        scope: Scope,
        definition: DefinitionParameters
    ): EditPaxDetailsRepository {
        // Builds the instance reflectively, resolving the constructor arguments from the scope
        val constructor = EditPaxDetailsRepository::class.java.constructors.first()
        val arguments = getArguments(constructor, scope)
        // The argument list and its size go to InstanceCaster with the constructor; whatever comes
        // back is cast, and a result of another type throws ClassCastException.
        return InstanceCaster.createInstance(arguments, arguments.size, constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.data.repositories.EditPaxDetailsRepository") as EditPaxDetailsRepository
    }
}
