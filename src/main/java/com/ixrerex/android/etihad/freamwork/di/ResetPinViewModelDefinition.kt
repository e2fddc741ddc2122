/*
 * Makes ResetPinViewModel instances by reflection, with dependencies supplied by a Koin scope,
 * exposed as a factory function.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.pin.loginToReset.ResetPinViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object ResetPinViewModelDefinition :
    Function2<Scope, DefinitionParameters, ResetPinViewModel> {
    /**
     * Returns a fresh view model per call; no instance is held here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPinViewModel {
        val constructor = (ResetPinViewModel::class).java.constructors.first()
        val args = getArguments(constructor, scope)
        // A null or mistyped result from the creator makes this cast throw.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.pin.loginToReset.ResetPinViewModel"
        ) as ResetPinViewModel)
    }
}
