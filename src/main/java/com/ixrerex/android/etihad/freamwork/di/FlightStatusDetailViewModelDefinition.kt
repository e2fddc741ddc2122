/*
 * Turns a Koin scope into a new FlightStatusDetailViewModel by reflection, exposed as a function
 * object over scope and definition parameters.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail.FlightStatusDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object FlightStatusDetailViewModelDefinition :
    Function2<Scope, DefinitionParameters, FlightStatusDetailViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FlightStatusDetailViewModel {
        // Java lists only public constructors and does not promise their order, so a class with
        // several may be built through any of them.
        val constructor = (FlightStatusDetailViewModel::class).java.constructors.first()
        val args = getArguments(constructor, scope)
        // The array and its length go to the instance creator together with the target type's
        // name.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail.FlightStatusDetailViewModel"
        ) as FlightStatusDetailViewModel)
    }
}
