/*
 * Creates ChooseMealViewModel instances reflectively, in the shape of a function from a Koin scope
 * and definition parameters to the view model.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.ChooseMealViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object ChooseMealViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChooseMealViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChooseMealViewModel {
        // Only public constructors are listed, in no guaranteed order; an empty list makes first()
        // throw NoSuchElementException.
        val constructor = (ChooseMealViewModel::class).java.constructors.first()
        val args = getArguments(constructor, scope)
        // The final cast throws if the created object is null or not a ChooseMealViewModel.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.ChooseMealViewModel"
        ) as ChooseMealViewModel)
    }
}
