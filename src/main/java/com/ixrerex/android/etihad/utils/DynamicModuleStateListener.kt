package com.ixrerex.android.etihad.utils

import com.ey.resources.ProgressDialogUtil
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

/**
 * Shows a progress dialog during download and notifies the listener on install. The dialog is also
 * closed when the download fails, is cancelled or needs user confirmation. All other session
 * statuses are ignored.
 */
class DynamicModuleStateListener(val utils: DynamicModuleDownloadUtils) :
    SplitInstallStateUpdatedListener {
    override fun onStateUpdate(state: SplitInstallSessionState) {
        // Updates for other sessions are skipped. utils.sessionId stays 0 until startInstall
        // succeeds.
        if (state.sessionId() == utils.sessionId) {
            when (state.status()) {
                // Module is being downloaded
                SplitInstallSessionStatus.DOWNLOADING -> {
                    ProgressDialogUtil.showProgressWithMessage(
                        utils.context!!,
                        "Downloading Scanning Module..."
                    )
                }

                // Module download is complete
                SplitInstallSessionStatus.INSTALLED -> {
                    // The dialog shown during DOWNLOADING is closed before the listener runs.
                    ProgressDialogUtil.dismissProgress()
                    // Notify the listener
                    utils.mDynamicDownloadListener.onDynamicModuleDownloaded()
                }

                // Download stopped or is waiting for the user; close the dialog
                SplitInstallSessionStatus.FAILED,
                SplitInstallSessionStatus.CANCELED,
                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                    ProgressDialogUtil.dismissProgress()
                }
            }
        }
    }
}
