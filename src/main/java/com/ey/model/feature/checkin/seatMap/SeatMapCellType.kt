/*
 * Classifies seat-map grid cells into cell types, each carrying an integer value. The companion
 * decodes incoming codes through getSeatCharacteristics and picks a type by checking
 * characteristics in a fixed priority order, with EMPTY as the fallback. One overload reads a
 * single code and the other reads a seat's list of codes. validSeatType rejects the seven types
 * listed in invalidTypes.
 */
package com.ey.model.feature.checkin.seatMap

enum class SeatMapCellType(val value: Int) {
    EMPTY(0),
    COLUMN_LABEL(1),
    ROW_LABEL(2),
    BASSINET(3),
    TOILET(4),
    ECONOMY(5),
    BULKHEAD(6),
    EXIT_ROW_IMAGE(7),
    RIGHT_EXIT(8),
    EXTRA_LEGROOM(9),
    FIRST_787(10),
    FIRST_A380(11),
    BIZ_787(12),
    BIZ_777(13),
    BIZ_A350(14),
    FACILITIES(15),
    RESIDENCE1(16),
    RESIDENCE2(17),
    SEATER2(18),
    STAIRS(19),
    GALLEY(20),
    BUSINESS_CLASS_BED_SEAT(21),
    EXIT_SEAT(22),
    BUSINESS(23),
    FIRST(24),
    THE_RESIDENCE(25),
    AircraftFront(26),
    AircraftBack(27),
    BUSINESS_CLASS_EXCEPTION(28),
    Zone(29),
    Divider(30);

    companion object {
        private val invalidTypes = setOf(
                EMPTY,
                STAIRS,
                COLUMN_LABEL,
                ROW_LABEL,
                BASSINET,
                TOILET,
                FACILITIES
        )

        /**
         * Null or empty input returns EMPTY before any lookup. Otherwise the single code is
         * matched: B gives BASSINET, LA gives TOILET, GN gives GALLEY, and any other code, such as
         * W, gives EMPTY.
         */
        fun initWith(iataCode: String?): SeatMapCellType {
            if (iataCode.isNullOrEmpty()) return EMPTY
            val characteristics = getSeatCharacteristics(listOf(iataCode))

            return when {
                characteristics.contains(SeatCharacteristics.SeatCharacteristic.HAS_BASSINET) -> BASSINET
                characteristics.contains(SeatCharacteristics.SeatCharacteristic.NO_SEAT_LAVATORY) -> TOILET
                characteristics.contains(SeatCharacteristics.SeatCharacteristic.NO_SEAT_GALLEY) -> GALLEY
                else -> EMPTY
            }
        }

        fun initWith(
            aircraftCode: String,
            iataCodes: List<String>?,
            seatNumber: String = "",
            columnIndex: Int,
            totalColumns: Int,
            cabin: String?
        ): SeatMapCellType {
            val characteristics = getSeatCharacteristics(iataCodes)
            // Checks run top to bottom and the first hit wins, so codes E and K together give
            // EXIT_SEAT, 2 with ES gives EXTRA_LEGROOM, and a null or unmatched list gives EMPTY.
            return when {
                characteristics.contains(SeatCharacteristics.SeatCharacteristic.EXIT_ROW) -> EXIT_SEAT
                characteristics.contains(SeatCharacteristics.SeatCharacteristic.BULKHEAD) -> BULKHEAD
                characteristics.contains(SeatCharacteristics.SeatCharacteristic.HAS_LEG_REST) ||
                        characteristics.contains(SeatCharacteristics.SeatCharacteristic.ECONOMY_PLUS_SEAT) -> EXTRA_LEGROOM
                characteristics.contains(SeatCharacteristics.SeatCharacteristic.ECONOMY) -> ECONOMY
                else -> EMPTY
            }
        }

        fun validSeatType(type: SeatMapCellType): Boolean = !invalidTypes.contains(type)
    }
}
