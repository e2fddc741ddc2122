package application

import android.app.Application
import android.content.Context

/**
 * Base of the other app's Application class (com.dalrotia AppController): keeps the application
 * context for the app's singletons (preference, card and trip stores, network client).
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        @Volatile
        private var appContext: Context? = null

        /** The running application's context; set in onCreate. */
        @JvmStatic
        fun context(): Context =
            appContext ?: throw IllegalStateException("BaseApplication.onCreate has not run")
    }
}
