/*
 * Gson-mapped, parcelable pairing of a traveler id with that traveler's seat prices; both may be
 * null.
 */
package com.ey.model.feature.checkin.seatMap

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatMapTravelerWithPrice(
    @SerializedName("id") val id: String?,
    @SerializedName("prices") val prices: List<SeatPrice>?
) : Parcelable
