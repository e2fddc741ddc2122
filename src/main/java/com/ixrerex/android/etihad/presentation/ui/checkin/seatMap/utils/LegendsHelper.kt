/*
 * Builds the ordered lists of legend entries shown beside a seat map, pairing localized titles
 * with drawable icons. Titles come from a caller-supplied string map, and a null map or a missing
 * key gives an empty title rather than failing. createSeatLegends reuses createFacilityLegends, so
 * the facility entries always end the seat legend list.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils

import androidx.annotation.DrawableRes
import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ixrerex.android.etihad.R

object LegendsHelper {

    /**
     * One legend row. Only title, iconId and seatMapCellType must be given; the rest default to no
     * subtitle, forward-facing, non-economy and AVAILABLE.
     */
    data class LegendsItem(
        val title: String,
        val subTitle: String? = null,
        @DrawableRes val iconId: Int,
        val seatMapCellType: SeatMapCellType,
        val isRearFacing: Boolean = false,
        val isEconomy: Boolean = false,
        val economySeatState: SeatState = SeatState.AVAILABLE
    )

    /**
     * Returns three FACILITIES entries in fixed order (bassinet, galley, toilets), each titled by
     * looking up that key.
     */
    fun createFacilityLegends(localeStrings: Map<String, String>?): List<LegendsItem> {
        return listOf(
            LegendsItem(
                title = localeStrings?.get("bassinet").orEmpty(),
                iconId = R.drawable.facility_bassinet_icon,
                seatMapCellType = SeatMapCellType.FACILITIES
            ),
            LegendsItem(
                title = localeStrings?.get("galley").orEmpty(),
                iconId = R.drawable.facility_galley_icon,
                seatMapCellType = SeatMapCellType.FACILITIES
            ),
            LegendsItem(
                title = localeStrings?.get("toilets").orEmpty(),
                iconId = R.drawable.facility_toilet_icon,
                seatMapCellType = SeatMapCellType.FACILITIES
            )
        )
    }

    fun createSeatLegends(
        localeStrings: Map<String, String>?,
        areRearFacingSeatAvailable: Boolean
    ): List<LegendsItem> {
        val baseItems = listOf(
            LegendsItem(
                title = localeStrings?.get("available").orEmpty(),
                iconId = R.drawable.seat_available,
                seatMapCellType = SeatMapCellType.THE_RESIDENCE
            ),
            LegendsItem(
                title = localeStrings?.get("unavailable").orEmpty(),
                iconId = R.drawable.seat_unavailable,
                seatMapCellType = SeatMapCellType.THE_RESIDENCE
            ),
            LegendsItem(
                title = localeStrings?.get("selected").orEmpty(),
                iconId = R.drawable.seat_selected,
                seatMapCellType = SeatMapCellType.THE_RESIDENCE
            )
        )

        // The rear-facing entry reuses the available-seat icon and differs only by its title and
        // its isRearFacing flag.
        val rearFacingItems = if (areRearFacingSeatAvailable) {
            listOf(
                LegendsItem(
                    title = localeStrings?.get("rear_facing").orEmpty(),
                    iconId = R.drawable.seat_available,
                    seatMapCellType = SeatMapCellType.THE_RESIDENCE,
                    isRearFacing = true
                )
            )
        } else {
            emptyList()
        }

        val facilityItems = createFacilityLegends(localeStrings)

        // The order is available, unavailable, selected, the optional rear-facing entry, then the
        // three facilities: six entries, or seven when rear-facing seats exist.
        return baseItems + rearFacingItems + facilityItems
    }
}
