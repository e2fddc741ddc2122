/*
 * Groups a list of hamburger menu item models into a single row model tagged with the menu
 * container adapter type.
 */
package com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelHamburgerMenuContainer(
    var destinations: ArrayList<RvModelHamburgerMenuItem>
) : RvModelBase(RvAdapterTypes.HamburgerMenu.Container.value)
