/*
 * Describes a trip-details list row made of a drawable icon, a text and a URL.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels

import androidx.annotation.DrawableRes

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Every field has a default, so callers can set any subset of them.
 */
data class RvModelDefault (@DrawableRes val icon: Int = 0, val text: String = "", val url: String = ""): RvModelBase(RvAdapterTypes.TripDetails.DEFAULT.value)
