// Stand-in for koin-android 3.0.x (org.koin.android.ext.android.ComponentCallbackExt), which the
// registry does not serve at 3.0.2: lazy injection into Android components from the global Koin.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : Any> ComponentCallbacks.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(mode) { GlobalContext.get().get<T>(qualifier, parameters) }
