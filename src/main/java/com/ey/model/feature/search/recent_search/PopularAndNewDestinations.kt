/*
 * Holds popular destinations grouped under string keys plus a list of new destinations, both null
 * by default, named for Moshi and Parcelable.
 */
package com.ey.model.feature.search.recent_search

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopularAndNewDestinations(
    @Json(name = "popularDestinations")
    val popularDestinations: Map<String, List<String>>? = null,
    @Json(name = "newDestinations")
    val newDestinations: List<String>? = null
): Parcelable
