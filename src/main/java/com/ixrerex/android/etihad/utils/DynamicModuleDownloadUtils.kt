/*
 * Asks the Play split-install service to install one on-demand feature module and tells the
 * caller's listener once the module is ready. A DynamicModuleStateListener is registered before
 * the install starts. It follows progress only for the session whose id is stored in sessionId.
 * When the request succeeds with session id 0, completion is reported here directly.
 */
package com.ixrerex.android.etihad.utils

import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest

class DynamicModuleDownloadUtils(val context: Context?, val mDynamicDownloadListener: DynamicDownloadListener) {

    lateinit var splitInstallManager: SplitInstallManager
    /**
     * Stays 0 until startInstall succeeds. The state listener ignores every update whose session
     * id differs from this value.
     */
    var sessionId: Int = 0

    interface DynamicDownloadListener {
        fun onDynamicModuleDownloaded()
    }

    init {
        if (!::splitInstallManager.isInitialized) {
            splitInstallManager = SplitInstallManagerFactory.create(context!!)
        }
    }

    fun downloadDynamicModule() {
        // Create a request to download the dynamic module
        val request =
            SplitInstallRequest.newBuilder()
                .addModule("ey_regula_core_sdk")
                .build()

        val listener = DynamicModuleStateListener(this)

        // Registering before the request starts means early updates for the new session are not
        // missed. A failed request unregisters the listener again.
        splitInstallManager.registerListener(listener)

        // Start the download
        splitInstallManager.startInstall(request).addOnFailureListener {
            // Request failures are ignored
            splitInstallManager.unregisterListener(listener)
        }.addOnSuccessListener {
            sessionId = it
            // Zero means no session updates will follow, so the listener is removed and the
            // callback fires straight away.
            if (it == 0) {
                splitInstallManager.unregisterListener(listener)
                mDynamicDownloadListener.onDynamicModuleDownloaded()
            }
        }
    }
}
