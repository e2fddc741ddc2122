package di

import android.content.Context
import com.bridavia.ebtlibrary.BridaviaEbtLibrary

/**
 * The bag-tag framework's object graph: one library instance and the view-model factory. It is set
 * up by the first bag-tag activity ([init]); the accessors below are the names its callers use.
 */
class AppComponent private constructor(val ebtLibrary: BridaviaEbtLibrary) {
    val componentBuilder = ComponentBuilderHolder.ComponentBuilder(ebtLibrary)

    fun viewModelFactory(): ComponentBuilderHolder.ComponentBuilder = componentBuilder
    fun builder(): ComponentBuilderHolder.ComponentBuilder = componentBuilder
    fun bridaviaEbtLibrary(): BridaviaEbtLibrary = ebtLibrary
    fun ebtLibrary(): BridaviaEbtLibrary = ebtLibrary

    companion object {
        @Volatile
        private var component: AppComponent? = null

        @JvmStatic
        @Synchronized
        fun init(context: Context): AppComponent =
            component ?: AppComponent(BridaviaEbtLibrary(context)).also { component = it }

        @JvmStatic
        fun getInstance(): AppComponent =
            component ?: throw IllegalStateException("AppComponent used before a bag-tag activity set it up")

        @JvmStatic
        fun getComponent(): AppComponent = getInstance()

        @JvmStatic
        fun instance(): AppComponent = getInstance()
    }
}
