// Stand-in for koin-android 3.0.x (org.koin.android.ext.koin.KoinExt), which the registry does not
// serve at 3.0.2: the KoinApplication setup calls the app makes, on top of koin-core 3.0.2.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import android.util.Log
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.dsl.module

/** Declares the Android context (and the Application, when it is one) in the Koin graph. */
fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
    if (androidContext is Application) {
        koin.loadModules(listOf(module { single<Application> { androidContext } }))
    }
    koin.loadModules(listOf(module { single<Context> { androidContext } }))
    return this
}

/** Sends Koin's own log to the Android log at the given level. */
fun KoinApplication.androidLogger(level: Level = Level.INFO): KoinApplication {
    return logger(AndroidLogger(level))
}

class AndroidLogger(level: Level = Level.INFO) : Logger(level) {
    override fun log(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Unit
        }
    }
}
