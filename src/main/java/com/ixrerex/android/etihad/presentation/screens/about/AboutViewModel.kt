/*
 * Sets up the about screen's toolbar with a localized title and a back action. Back clicks become
 * a NAVIGATE_UP event, which AboutFragment observes and answers with navigateBack.
 */
package com.ixrerex.android.etihad.presentation.screens.about

import androidx.databinding.ObservableField
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

class AboutViewModel(
    stringProvider: StringProvider
) : BaseViewModel<BackNavigation>() {

    init {

        ObservableField("")
        // The title is read once, during construction, and is not set again by this class.
        toolbarHelper.title.set(
            stringProvider.getLocaleString(R.string.menu_toolbar_title_about)
        )
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    override fun onBackClicked() = postNavigation(BackNavigation.NAVIGATE_UP)
}
