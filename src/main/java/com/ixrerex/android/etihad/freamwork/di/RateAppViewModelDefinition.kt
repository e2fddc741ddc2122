/*
 * Reflectively produces RateAppViewModel from a Koin scope, packaged as an object implementing
 * Function2.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.rateApp.RateAppViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object RateAppViewModelDefinition :
    Function2<Scope, DefinitionParameters, RateAppViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RateAppViewModel {
        // first() throws NoSuchElementException when no public constructor exists; with several,
        // the chosen one depends on reflection order.
        val constructor = (RateAppViewModel::class).java.constructors.first()
        // Each parameter type is fetched from the scope in order.
        val args = getArguments(constructor, scope)
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.rateApp.RateAppViewModel"
        ) as RateAppViewModel)
    }
}
