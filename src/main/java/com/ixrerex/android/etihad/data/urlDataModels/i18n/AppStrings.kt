/*
 * Holds one locale's versioned list of string entries as key-value pairs.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

data class AppStrings(
  val i18n: List<Item>,
  val locale: String,
  val version: Int
)
{
  data class Item(
      val key: String,
      val value: String
  )
}
