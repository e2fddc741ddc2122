/*
 * Holds one offer read from JSON. All four fields are nullable strings, so absent keys become
 * null.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Offer(
  @Json(name = "amount")
  public val amount: String?,
  @Json(name = "currencyCode")
  public val currencyCode: String?,
  @Json(name = "quantity")
  public val quantity: String?,
  @Json(name = "status")
  public val status: String?,
)
