/*
 * Wraps the di.AppComponent instance and passes on its view model factory and bag-tag library
 * through several alias methods.
 */
package wd

import androidx.lifecycle.ViewModelProvider
import com.bridavia.ebtlibrary.BridaviaEbtLibrary

/** The bag-tag object graph ([di.AppComponent]) under the accessor names these callers use. */
class AppComponent private constructor(private val component: di.AppComponent) {
    /**
     * The three factory accessors all read the same componentBuilder property, and the two library
     * accessors read ebtLibrary.
     */
    fun viewModelFactory(): ViewModelProvider.Factory = component.componentBuilder
    fun builder(): ViewModelProvider.Factory = component.componentBuilder
    fun componentBuilder(): ViewModelProvider.Factory = component.componentBuilder
    fun library(): BridaviaEbtLibrary = component.ebtLibrary
    fun bridaviaEbtLibrary(): BridaviaEbtLibrary = component.ebtLibrary

    companion object {
        /**
         * Each call builds a new wrapper around di.AppComponent.getInstance(), so separate calls
         * give objects that are not identical.
         */
        @JvmStatic
        fun getInstance(): AppComponent = AppComponent(di.AppComponent.getInstance())

        @JvmStatic
        fun get(): AppComponent = getInstance()
    }
}
