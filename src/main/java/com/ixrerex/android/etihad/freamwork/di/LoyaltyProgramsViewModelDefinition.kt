/*
 * Reflectively instantiates LoyaltyProgramsViewModel from dependencies found in a Koin scope, in
 * the form of a two-argument function.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object LoyaltyProgramsViewModelDefinition :
    Function2<Scope, DefinitionParameters, LoyaltyProgramsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LoyaltyProgramsViewModel {
        // If the class exposes no public constructor, first() throws NoSuchElementException before
        // any dependency is looked up.
        val constructor = (LoyaltyProgramsViewModel::class).java.constructors.first()
        val args = getArguments(constructor, scope)
        // The cast throws when the created object is null or not a LoyaltyProgramsViewModel.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsViewModel"
        ) as LoyaltyProgramsViewModel)
    }
}
