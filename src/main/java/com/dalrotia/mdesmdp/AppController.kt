/*
 * Android application class: at startup it registers activity lifecycle tracking, stores itself
 * for `requireInstance`, builds the app store, sets the app code and version, initializes
 * `AppUrlManager` and creates the navigation handler. The notification database is handed to
 * `DatabaseProvider` on an IO coroutine, so it may not be set yet when `onCreate` returns.
 * `inForeground` is kept current by counting activities between their start and stop callbacks.
 */
package com.dalrotia.mdesmdp

import android.app.Activity
import android.os.Bundle
import application.BaseApplication
import appurl.AppUrlManager
import com.dalrotia.mdp.androidCommon.mdpstorage.NotificationDatabase
import config.AppConfig
import helpers.NavigationHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.NetworkRequest
import org.rekotlin.Store
import reducers.appReducer
import state.MainStore
import storage.DatabaseProvider

class AppController : BaseApplication() {
    /**
     * Reference to the app navigation handler.
     */
    lateinit var navigationHandler: NavigationHandler

    var shouldRefresh = true

    /**
     * Set by the lifecycle callbacks: true once any activity starts, false when the
     * started-activity count drops back to zero.
     */
    var inForeground = false

    /**
     * Number of activities that have started and not yet stopped.
     */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()

        registerLifecycleCallbacks()

        // Assigned right after lifecycle registration and before the other setup steps.
        instance = this

        initStore()

        initSdks()

        val appUrlManager = AppUrlManager.getInstance()
        appUrlManager.initialize(applicationContext)


        navigationHandler = NavigationHandler()

        // Init DB
        GlobalScope.launch(Dispatchers.IO) {
            DatabaseProvider.setDatabase(NotificationDatabase.getInstance(applicationContext))
        }
    }

    private fun initStore() {
        // The initial state is null, so the store's state comes from `appReducer`.
        MainStore.setStore(Store(::appReducer, null))
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                inForeground = true
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // The next activity starts before the previous one stops.
                inForeground = --startedActivities > 0
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

    private fun initSdks() {
        AppConfig.setAppCode("1000695")
        NetworkRequest.NetworkClient.setAppVersion("5.3.1")
    }

    companion object {

        private lateinit var instance: AppController

        @Synchronized
        fun requireInstance(): AppController {
            // Throws `UninitializedPropertyAccessException` if called before `onCreate` has
            // assigned `instance`.
            return instance
        }
    }
}
