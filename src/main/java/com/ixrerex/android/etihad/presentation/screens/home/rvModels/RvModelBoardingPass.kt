/*
 * Carries a title and URL for a home boarding-pass row, passing the BOARDING_PASS view type to
 * RvModelBase.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelBoardingPass(
    var title: String,
    var url: String
) : RvModelBase(RvAdapterTypes.Home.BOARDING_PASS.value)
