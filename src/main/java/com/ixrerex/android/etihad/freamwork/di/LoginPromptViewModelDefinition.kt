/*
 * Constructs LoginPromptViewModel by reflection from the contents of a Koin scope, as a function
 * object usable as a factory.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.loginprompt.LoginPromptViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object LoginPromptViewModelDefinition : Function2<Scope, DefinitionParameters, LoginPromptViewModel> {
    /**
     * Invoked per request; a new view model comes back on each call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginPromptViewModel {
        val constructor = (LoginPromptViewModel::class).java.constructors.first()
        // Each constructor parameter is resolved by its type from the scope, in declaration order.
        val args = getArguments(constructor, scope)
        return (
            InstanceCaster.createInstance(
                args,
                args.size,
                constructor,
                "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.loginprompt.LoginPromptViewModel",
            ) as LoginPromptViewModel
            )
    }
}
