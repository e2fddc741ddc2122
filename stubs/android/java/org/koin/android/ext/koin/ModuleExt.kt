// Stand-in for koin-android 3.0.x (org.koin.android.ext.koin.ModuleExt), which the registry does not
// serve at 3.0.2: the Context declared by androidContext(...), read from a definition's scope.
package org.koin.android.ext.koin

import android.content.Context
import org.koin.core.scope.Scope

fun Scope.androidContext(): Context = try {
    get()
} catch (e: Exception) {
    throw IllegalStateException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", e)
}
