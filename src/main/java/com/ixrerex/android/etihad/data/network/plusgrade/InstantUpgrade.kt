/*
 * Holds one instant-upgrade result read from JSON. Every field is nullable, so a missing or null
 * key simply leaves that field null.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InstantUpgrade(
  @Json(name = "amount")
  public val amount: String?,
  @Json(name = "eligible")
  public val eligible: Boolean?,
  @Json(name = "ineligibleReason")
  public val ineligibleReason: String?,
  @Json(name = "pointsAmount")
  public val pointsAmount: String?,
)
