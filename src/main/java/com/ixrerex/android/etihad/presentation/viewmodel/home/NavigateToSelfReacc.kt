/*
 * Emits a web-view navigation event for the given URL, tagged with the SELF_REACC flow type.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.base.FlowType
import com.ey.base.NavigationEvent

/** Navigate to self re-accommodation web view. */
suspend fun navigateToSelfReacc(viewModel: HomeViewModel, url: String) {
    viewModel.mutableNavigationEvents.emit(
        NavigationEvent.OpenWebView(url = url, flowType = FlowType.SELF_REACC)
    )
}
