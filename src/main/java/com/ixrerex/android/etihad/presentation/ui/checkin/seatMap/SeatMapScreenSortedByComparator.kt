/*
 * Orders map entries holding seat-map cell lists by their integer keys, ascending; the list values
 * are never compared.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel

class SeatMapScreenSortedByComparator<T> : Comparator<Map.Entry<Int, List<SeatMapPresentationModel?>>> {
    override fun compare(a: Map.Entry<Int, List<SeatMapPresentationModel?>>, b: Map.Entry<Int, List<SeatMapPresentationModel?>>): Int = compareValues(a.key, b.key)
}
