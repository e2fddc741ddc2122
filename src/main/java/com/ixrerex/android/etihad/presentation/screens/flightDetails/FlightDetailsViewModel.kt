/*
 * Drives the flight details toolbar with a fixed title and a close action. A close click posts
 * NAVIGATE_UP, which FlightDetailsFragment turns into back navigation.
 */
package com.ixrerex.android.etihad.presentation.screens.flightDetails

import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

class FlightDetailsViewModel() : BaseViewModel<BackNavigation>() {
    override fun onCloseClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    init {
        toolbarHelper.apply {
            title.set("EY 12")
            leftActionType = ToolbarLeftActionType.CLOSE
        }
    }
}
