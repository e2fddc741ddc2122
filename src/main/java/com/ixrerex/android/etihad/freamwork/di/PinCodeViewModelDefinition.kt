/*
 * Builds PinCodeViewModel through reflection as a factory function over a Koin scope and
 * definition parameters.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object PinCodeViewModelDefinition :
    Function2<Scope, DefinitionParameters, PinCodeViewModel> {
    /**
     * Nothing is kept between calls, so each returns a distinct instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PinCodeViewModel {
        val constructor = (PinCodeViewModel::class).java.constructors.first()
        val args = getArguments(constructor, scope)
        // The cast fails on a null or differently typed result.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.pin.PinCodeViewModel"
        ) as PinCodeViewModel)
    }
}
