/*
 * Supplies HamburgerMenuViewModel objects through reflection, as a function from a Koin scope and
 * definition parameters.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.HamburgerMenuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object HamburgerMenuViewModelDefinition :
    Function2<Scope, DefinitionParameters, HamburgerMenuViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HamburgerMenuViewModel {
        // getConstructors returns public constructors only, and their order is unspecified, so
        // which one is first can vary if more are added.
        val constructor = (HamburgerMenuViewModel::class).java.constructors.first()
        val args = getArguments(constructor, scope)
        // A null result or a wrong type makes the cast throw.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.HamburgerMenuViewModel"
        ) as HamburgerMenuViewModel)
    }
}
