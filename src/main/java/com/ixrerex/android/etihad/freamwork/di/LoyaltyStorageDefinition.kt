/*
 * Acts as the Koin definition body for LoyaltyStorage: it takes the class's first public
 * constructor, resolves its parameter types from the scope and returns the reflectively built
 * object as LoyaltyStorage.
 */
package com.ixrerex.android.etihad.freamwork.di

import builder.InstanceCaster
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments

object LoyaltyStorageDefinition : Function2<Scope, DefinitionParameters, LoyaltyStorage> {
    /**
     * The definition argument is accepted only to satisfy Function2 and is never read.
     */
    override fun invoke(
        scope: Scope,
        definition: DefinitionParameters
    ): LoyaltyStorage {
        // Builds the instance reflectively, resolving the constructor arguments from the scope
        val constructor = LoyaltyStorage::class.java.constructors.first()
        val arguments = getArguments(constructor, scope)
        return InstanceCaster.createInstance(arguments, arguments.size, constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.data.storage.LoyaltyStorage") as LoyaltyStorage
    }
}
