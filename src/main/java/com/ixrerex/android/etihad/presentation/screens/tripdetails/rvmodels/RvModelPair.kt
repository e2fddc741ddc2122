/*
 * Describes a trip-details row that carries up to two items, each with an UpgradeDataTypes type,
 * an icon, a text and a URL.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels

import androidx.annotation.DrawableRes

import com.ixrerex.android.etihad.data.network.plusgrade.UpgradeDataTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Only firstType has no default; secondType defaults to null, and secondVisibility defaults to
 * true regardless of whether secondType is set.
 */
data class RvModelPair (
  val firstType: UpgradeDataTypes,
  @DrawableRes val firstIcon: Int = 0,
  val firstText: String = "",
  val firstUrl: String = "",

  val secondType: UpgradeDataTypes? = null,
  @DrawableRes val secondIcon: Int = 0,
  val secondText: String = "",
  val secondUrl: String = "",

  val secondVisibility: Boolean = true
) : RvModelBase(RvAdapterTypes.TripDetails.PAIR.value)
