/*
 * Destination entry for a popular-destinations widget, mapped by Moshi from the title, airport and
 * imageUrl keys.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class PopularDestinationsWidgetAllOfDestinations (
    @Json(name = "title")
    val title: String,
    @Json(name = "airport")
    val airport: String,
    @Json(name = "imageUrl")
    val imageUrl: String
)
