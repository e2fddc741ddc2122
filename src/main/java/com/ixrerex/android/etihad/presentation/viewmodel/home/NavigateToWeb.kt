/*
 * Emits a web-view navigation event with the caller's URL and flow type on the view model's
 * navigation events.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.base.FlowType
import com.ey.base.NavigationEvent

suspend fun navigateToWeb(
    viewModel: HomeViewModel,
    url: String,
    flowType: FlowType
) {
    viewModel.mutableNavigationEvents.emit(
        NavigationEvent.OpenWebView(
            url = url,
            flowType = flowType,
        )
    )
}
