/*
 * Reflectively makes GenderChooserViewModel instances from a Koin scope, packaged as a callable
 * factory object.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.GenderChooserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object GenderChooserViewModelDefinition :
    Function2<Scope, DefinitionParameters, GenderChooserViewModel> {
    /**
     * Nothing is cached, so each invocation constructs a separate view model.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GenderChooserViewModel {
        val constructor = (GenderChooserViewModel::class).java.constructors.first()
        // Looks up every constructor parameter type in the scope; a missing definition stops
        // creation here with Koin's resolution error.
        val args = getArguments(constructor, scope)
        // The argument count is passed alongside the array.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.GenderChooserViewModel"
        ) as GenderChooserViewModel)
    }
}
