/*
 * Models the JSON response object: a required flights list, optional URLs, an optional request id
 * and an optional status. Moshi maps the status from its string form through the nested enum.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlusgradeResponse(
    @Json(name = "checkinUrl") val checkinUrl: String?,
    @Json(name = "flights") val flights: List<Flight>,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "modifyUrl") val modifyUrl: String?,
    @Json(name = "offerUrl") val offerUrl: String?,
    @Json(name = "requestId") val requestId: String?,
    @Json(name = "responseStatus") val responseStatus: Status?,
    @Json(name = "trackingUrl") val trackingUrl: String?
) {
    enum class Status(val value: String) {
        @Json(name = "ELIGIBLE")
        ELIGIBLE("ELIGIBLE"),
        @Json(name = "NOT_ELIGIBLE")
        NOT_ELIGIBLE("NOT_ELIGIBLE"),
        @Json(name = "MODIFY")
        MODIFY("MODIFY"),
        @Json(name = "PNR_NOT_FOUND")
        PNR_NOT_FOUND("PNR_NOT_FOUND");
    }
}
