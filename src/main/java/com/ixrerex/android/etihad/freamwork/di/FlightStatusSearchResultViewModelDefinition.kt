/*
 * Provides a reflective factory that builds FlightStatusSearchResultViewModel from dependencies
 * held in a Koin scope.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult.FlightStatusSearchResultViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object FlightStatusSearchResultViewModelDefinition :
    Function2<Scope, DefinitionParameters, FlightStatusSearchResultViewModel> {
    /**
     * Called with a scope each time a view model is needed; it returns a new object per call.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FlightStatusSearchResultViewModel {
        val constructor = (FlightStatusSearchResultViewModel::class).java.constructors.first()
        // Arguments come back in parameter order, matching what the constructor expects, so the
        // array is passed on unchanged.
        val args = getArguments(constructor, scope)
        // A null or mistyped result fails the cast.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult.FlightStatusSearchResultViewModel"
        ) as FlightStatusSearchResultViewModel)
    }
}
