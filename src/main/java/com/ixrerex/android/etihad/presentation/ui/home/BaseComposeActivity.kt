package com.ixrerex.android.etihad.presentation.ui.home

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ey.base.EyBaseActivity

/**
 * Base of the activities whose screens are drawn with Compose inside a view-binding layout (the
 * home shell): the layout comes from [bindingInflater] as for every [EyBaseActivity], and the
 * subclass supplies the analytics data common to its screens.
 */
abstract class BaseComposeActivity<VB : ViewBinding>(bindingInflater: (LayoutInflater) -> VB) :
    EyBaseActivity<VB>(bindingInflater) {

    abstract fun getCommonAnalyticsData(): Map<String, String>
}
