// Stand-in for koin-android 3.0.x (org.koin.androidx.viewmodel.ext.android), which the registry
// does not serve at 3.0.2: the Fragment delegates that create view models from the `viewModel { }`
// definitions of the global Koin, scoped to the fragment or to its activity.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** A view model of the owner's store, created on first use from Koin's definition of [clazz]. */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            GlobalContext.get().get<Any>(clazz, qualifier, parameters).let { modelClass.cast(it)!! }
    }
    val key = if (qualifier != null) "${qualifier.value}:${clazz.java.name}" else clazz.java.name
    return ViewModelProvider(this, factory).get(key, clazz.java)
}

inline fun <reified T : ViewModel> Fragment.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(T::class, qualifier, parameters) }

/** By default the activity's view model; ownerProducer names another store to share it from. */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline ownerProducer: () -> ViewModelStoreOwner = { requireActivity() },
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer().getViewModel(T::class, qualifier, parameters) }

/** The view model of the fragment's activity, shared by all its fragments. */
inline fun <reified T : ViewModel> Fragment.getSharedViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = requireActivity().getViewModel(T::class, qualifier, parameters)
