/*
 * Holds the data for one flight-load graph row in a list: a flight number, a list of per-cabin
 * Numbers and three labels, tagged with the FLIGHT_LOAD_GRAPHS view type. Equality and hashing
 * compare the flight number and the Numbers list, which in turn compares each cabin by value.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels

import android.text.SpannedString
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * The view type passed to RvModelBase ties this model to the FLIGHT_LOAD_GRAPHS entry of
 * RvAdapterTypes.StaffTravel.
 */
class RvModelFlightLoadGraphs(
    var flightNumber: String = "",
    var numbers: List<Numbers>,
    val labelCheckedIn: String,
    val labelBooked: String,
    val labelOpen: String
) : RvModelBase(RvAdapterTypes.StaffTravel.FLIGHT_LOAD_GRAPHS.value) {

    // Only the flight number and the numbers decide equality; labels are ignored.
    override fun equals(other: Any?): Boolean {
        // List equality compares Numbers pairwise in order, so the same cabins in a different
        // order make two models unequal.
        return other is RvModelFlightLoadGraphs &&
                this.flightNumber == other.flightNumber &&
                this.numbers == other.numbers
    }

    /**
     * Built from the same two fields as equals, so equal models give equal hashes.
     */
    override fun hashCode(): Int {
        var result = flightNumber.hashCode()
        result = 31 * result + numbers.hashCode()
        return result
    }

    /**
     * Per-cabin values; the two progress fields are plain Ints while capacity stays a String.
     */
    class Numbers(
        var cabinCode: String,
        var cabinName: String,
        var capacity: String,
        var progressCheckIn: Int,
        var progressBooked: Int,
        val labelCapacity: SpannedString?
    ) {
        // The cabin code and the capacity label are not part of equality.
        override fun equals(other: Any?): Boolean {
            return other is Numbers &&
                    this.cabinName == other.cabinName &&
                    this.capacity == other.capacity &&
                    this.progressCheckIn == other.progressCheckIn &&
                    this.progressBooked == other.progressBooked
        }

        /**
         * The Ints go straight into the 31-based mix: with h from cabinName and capacity, the
         * result is (h*31 + progressCheckIn)*31 + progressBooked.
         */
        override fun hashCode(): Int {
            var result = cabinName.hashCode()
            result = 31 * result + capacity.hashCode()
            result = 31 * result + progressCheckIn
            result = 31 * result + progressBooked
            return result
        }
    }
}
