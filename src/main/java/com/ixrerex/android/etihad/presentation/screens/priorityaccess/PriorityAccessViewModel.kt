/*
 * Supplies the fixed content of a three-slide priority access pager and sets up the toolbar with a
 * close action and a title. Images, titles and bodies are parallel lists in the same slide order,
 * so index n in each list describes one page. The close handler posts NAVIGATE_UP, the only
 * BackNavigation value the fragment acts on.
 */
package com.ixrerex.android.etihad.presentation.screens.priorityaccess

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType

class PriorityAccessViewModel(
    stringProvider: StringProvider,
) : BaseViewModel<BackNavigation>() {

    /**
     * This list sets the pager's page count, so titles and bodies need an entry for every image.
     */
    val images = listOf(
        R.drawable.ic_priority_access_page_slide1,
        R.drawable.ic_priority_access_page_slide2,
        R.drawable.ic_priority_access_page_slide3,
    )

    /**
     * The strings are resolved once, when the view model is constructed.
     */
    val titles = listOf(
        stringProvider.getString(R.string.priority_access_page_slide1_tile),
        stringProvider.getString(R.string.priority_access_page_slide2_tile),
        stringProvider.getString(R.string.priority_access_page_slide3_tile),
    )

    val bodies = listOf(
        stringProvider.getString(R.string.priority_access_page_slide1_body),
        stringProvider.getString(R.string.priority_access_page_slide2_body),
        stringProvider.getString(R.string.priority_access_page_slide3_body),
    )

    init {
        toolbarHelper.apply {
            // A CLOSE left action routes taps to onCloseClicked below.
            leftActionType = ToolbarLeftActionType.CLOSE
            title.set(stringProvider.getString(R.string.priority_access_page_title))
        }
    }

    override fun onCloseClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }
}
