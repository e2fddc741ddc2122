/*
 * Creates NotificationsViewModel reflectively, resolving its constructor dependencies from a Koin
 * scope, behind a Function2 interface.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.presentation.screens.notifications.NotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.experimental.builder.getArguments
import support.InstanceCaster

// Builds the view model through its first constructor, with arguments resolved from the scope.
object NotificationsViewModelDefinition :
    Function2<Scope, DefinitionParameters, NotificationsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsViewModel {
        val constructor = (NotificationsViewModel::class).java.constructors.first()
        // Fails if a parameter type has no definition in the scope; otherwise yields one object
        // per parameter.
        val args = getArguments(constructor, scope)
        // The array and its size go together to the creator, with the target type's name as the
        // final argument.
        return (InstanceCaster.createInstance(
            args,
            args.size,
            constructor,
            "null cannot be cast to non-null type com.ixrerex.android.etihad.presentation.screens.notifications.NotificationsViewModel"
        ) as NotificationsViewModel)
    }
}
