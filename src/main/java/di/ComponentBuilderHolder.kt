/*
 * Holds ComponentBuilder, a ViewModelProvider factory for the bag-tag view models. It gives
 * DeregisterViewModel the library instance the factory was built with. The holder's private
 * constructor means it is never instantiated.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.StartViewModel
import com.bridavia.ebtlibrary.BridaviaEbtLibrary
import zd.DeregisterViewModel

class ComponentBuilderHolder private constructor() {
    /** Builds the bag-tag view models around the one library instance. */
    class ComponentBuilder(private val library: BridaviaEbtLibrary) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            // Asking for ViewModel itself matches this branch first and returns a
            // DeregisterViewModel.
            modelClass.isAssignableFrom(DeregisterViewModel::class.java) -> DeregisterViewModel(library) as T
            modelClass.isAssignableFrom(StartViewModel::class.java) -> StartViewModel() as T
            else -> throw IllegalArgumentException("Unknown view model $modelClass")
        }
    }
}
