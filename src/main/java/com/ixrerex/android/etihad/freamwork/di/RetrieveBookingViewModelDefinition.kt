/*
 * Creates RetrieveBookingViewModel reflectively from a Koin scope, as a function object taking a
 * scope and definition parameters.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.retrieveBooking.RetrieveBookingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object RetrieveBookingViewModelDefinition :
    Function2<Scope, DefinitionParameters, RetrieveBookingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): RetrieveBookingViewModel {
        // Only public constructors are listed, in an order the JVM does not fix; none at all makes
        // first() throw.
        val constructor = (RetrieveBookingViewModel::class).java.constructors.first()
        // Each argument is resolved by parameter type from the scope; a missing definition fails
        // here.
        val args = getArguments(constructor, scope)
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.retrieveBooking.RetrieveBookingViewModel"
        ) as RetrieveBookingViewModel)
    }
}
