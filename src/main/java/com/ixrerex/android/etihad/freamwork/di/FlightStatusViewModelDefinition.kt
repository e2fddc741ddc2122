/*
 * Builds FlightStatusViewModel reflectively as a Function2 from a Koin scope and parameters,
 * resolving its dependencies from the scope.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.flightStatus.FlightStatusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object FlightStatusViewModelDefinition :
    Function2<Scope, DefinitionParameters, FlightStatusViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlightStatusViewModel {
        // With no public constructor, first() throws NoSuchElementException and no view model is
        // made.
        val constructor = (FlightStatusViewModel::class).java.constructors.first()
        val args = getArguments(constructor, scope)
        // The cast to FlightStatusViewModel throws if the creator returns null or an object of
        // another class.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.flightStatus.FlightStatusViewModel"
        ) as FlightStatusViewModel)
    }
}
