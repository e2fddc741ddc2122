/*
 * Gson reads one leg's "id" string into this single-field holder.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class MybLeg(@SerializedName("id") val id: String)
