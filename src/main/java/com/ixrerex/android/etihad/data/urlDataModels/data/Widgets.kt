/*
 * Pairs a list of Widget entries with a version number.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.ixrerex.android.etihad.data.network.openapimodels.Widget

data class Widgets(
  val data: List<Widget>,
  val version: Int
)
