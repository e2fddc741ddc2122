/*
 * Reflectively creates ChooseWheelchairViewModel objects from a Koin scope, as a two-argument
 * function that can serve as a definition factory.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object ChooseWheelchairViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChooseWheelchairViewModel> {
    /**
     * Every call yields a new instance, since nothing is stored between calls.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ChooseWheelchairViewModel {
        val constructor = (ChooseWheelchairViewModel::class).java.constructors.first()
        // One argument per constructor parameter, each resolved by type from the scope; an
        // unresolvable type makes this call fail.
        val args = getArguments(constructor, scope)
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairViewModel"
        ) as ChooseWheelchairViewModel)
    }
}
