/*
 * Holds one layover row for the trip-details list, with the airport name and a separate visibility
 * flag for each of day, hour and minute.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * The properties are var, so a row can be changed after it is created.
 */
data class RvModelLayover(
  var layoverAirportName: CharSequence,
  var day: String,
  var hour: String,
  var min: String,
  var dayVisible: Boolean,
  var hourVisible: Boolean,
  var minVisible: Boolean,
  var layoverLabel: String
) : RvModelBase(RvAdapterTypes.TripDetails.LAYOVER.value)
