/*
 * Web view screen built on the shared base web view activity, adding one behaviour when it is torn
 * down.
 */
package com.ixrerex.android.etihad.presentation.ui.common

import com.ey.base.webview.EyBaseWebViewActivity
import com.ey.network.AppStateManager

class EyWebViewActivity : EyBaseWebViewActivity() {

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    override fun initializeViews() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted after base teardown, so each destruction of this screen sets the shared
        // errorMessage to true.
        AppStateManager.errorMessage.postValue(true)
    }
}
