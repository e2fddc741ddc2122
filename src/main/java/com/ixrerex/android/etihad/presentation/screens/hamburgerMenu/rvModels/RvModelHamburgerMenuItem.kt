/*
 * Describes one hamburger menu row: optional icon resource and its visibility flag, label text, a
 * hidden-line flag and its MenuType, under the menu item adapter type.
 */
package com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels

import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.MenuType
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelHamburgerMenuItem(
    var icon: Int? = null,
    var iconVisibility: Boolean,
    var text: String,
    var lineHidden: Boolean,
    var menuType: MenuType
) : RvModelBase(RvAdapterTypes.HamburgerMenu.Item.value)
