/*
 * Holds the data for one flight-load table row: a flight number, a list of per-cabin Numbers, and
 * labels for column headings and cabin classes, tagged with the FLIGHT_LOAD_NUMBERS view type.
 * Equality and hashing use the flight number and the Numbers list, and every count in Numbers is a
 * String compared as text.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * The seven label strings are carried for display only; none of them take part in equals or
 * hashCode.
 */
class RvModelFlightLoadNumbers(
    var flightNumber: String = "",
    val numbers: List<Numbers>,
    val labelCapacity: String,
    val labelBooked: String,
    val labelCheckedIn: String,
    val labelSeatsForCheckIn: String,
    val labelFirst: String,
    val labelBusiness: String,
    val labelEconomy: String
) : RvModelBase(RvAdapterTypes.StaffTravel.FLIGHT_LOAD_NUMBERS.value) {

    // Only the flight number and the numbers decide equality; labels are ignored.
    override fun equals(other: Any?): Boolean {
        // Numbers are compared pairwise in list order through Numbers.equals.
        return other is RvModelFlightLoadNumbers &&
                this.flightNumber == other.flightNumber &&
                this.numbers == other.numbers
    }

    /**
     * Uses the same fields as equals, so equal models always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = flightNumber.hashCode()
        result = 31 * result + numbers.hashCode()
        return result
    }

    /**
     * Only cabinCode must be given; the other fields default to empty strings, so a Numbers built
     * from a code alone equals any other all-empty Numbers, whatever its code.
     */
    class Numbers(
        var cabinCode: String,
        var cabinName: String = "",
        var capacity: String = "",
        var booked: String = "",
        var checkIn: String = "",
        var seats: String = ""
    ) {
        // The cabin code is not part of equality.
        override fun equals(other: Any?): Boolean {
            // Values compare as text, so "05" and "5" count as different.
            return other is Numbers &&
                    this.cabinName == other.cabinName &&
                    this.capacity == other.capacity &&
                    this.booked == other.booked &&
                    this.checkIn == other.checkIn &&
                    this.seats == other.seats
        }

        /**
         * The hash chain follows the five fields in the same order as equals.
         */
        override fun hashCode(): Int {
            var result = cabinName.hashCode()
            result = 31 * result + capacity.hashCode()
            result = 31 * result + booked.hashCode()
            result = 31 * result + checkIn.hashCode()
            result = 31 * result + seats.hashCode()
            return result
        }
    }
}
