/*
 * Computes layout and labelling values for seat-map cells: whether an aircraft is among the listed
 * codes, how wide a seat or a run of merged cells should be, what text a seat state shows, and
 * whether quiet-zone content applies. All functions are stateless members of the companion object
 * and read seat characteristic codes from the seat models. The width helpers share two rules: a
 * 1.33 scale for certain seats and a flat 28 added for bassinets.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils

import com.ey.model.feature.checkin.seatMap.AircraftType
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics.SeatCharacteristic
import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import com.ey.model.feature.checkin.seatMap.SeatState

internal class SeatMapUtils {
    companion object {
        /**
         * Returns true when any key of the map equals the code of one of the four listed aircraft
         * types, and false for a null or empty map.
         */
        fun containsSupportedAircraft(aircraftMap: Map<String, String>?): Boolean {
            val supportedAircraftCodes = listOf(
                AircraftType.AIRBUS_32A,
                AircraftType.AIRBUS_A320,
                AircraftType.AIRBUS_A321,
                AircraftType.AIRBUS_A330
            )
            val aircraftNotAllowed = (aircraftMap?.filter {
                supportedAircraftCodes.map { code -> code.code }.contains(it.key)
            }?.isNotEmpty() == true)

            return aircraftNotAllowed
        }

        /**
         * Scales by 1.33 for a row with a special seat, then adds 28 for a bassinet, so 30 becomes
         * 39.9 and then 67.9. The second value of the pair is always 0.
         */
        fun adjustSeatWidth(width: Float, item: SeatMapPresentationModel): Pair<Float, Float> {
            var adjusted = width

            if (item.isRowWithSpecialSeat) {
                adjusted *= 1.33f
            }

            // Extra width for bassinet seats
            val hasBassinet = item.seat?.seatCharacteristicsCodes?.contains(
                SeatCharacteristic.HAS_BASSINET.code
            ) == true
            if (hasBassinet) {
                adjusted += 28f
            }

            return adjusted to 0f
        }


        // Total width and span of consecutive cells of the same type in a row; 0 for a cell merged into the previous one
        fun getSeatSpan(
            seatMapList: List<SeatMapPresentationModel?>,
            position: Int,
            deckColumns: Int,
            seatWidth: Float,
            cellType: SeatMapCellType
        ): Pair<Float, Int> {
            val currentItem = seatMapList[position] ?: return 0f to 0

            val rowIndex = currentItem.seatMapRowIndex

            // Only cells past the first column of a grid row check for merging, so a run never
            // continues across a row wrap. A deckColumns of zero throws on this modulo.
            if (position % deckColumns > 0) {
                val previousItem = seatMapList.getOrNull(position - 1)
                if (
                    previousItem?.seatMapCellType == cellType &&
                    previousItem.seatMapRowIndex == rowIndex
                ) {
                    return 0f to 0 //If the previous item is the same type and its row index is the same, we can merge them
                }
            }

            var widthTotal = seatWidth
            var span = 1

            // Extends the run over following non-null cells with the same row index and type. With
            // deckColumns 4 and three matching cells from position 4, the result is 3 * seatWidth
            // with span 3, while positions 5 and 6 return 0.
            for (i in position + 1 until seatMapList.size) {
                val next = seatMapList[i]
                if (next == null || next.seatMapRowIndex != rowIndex || next.seatMapCellType != cellType) break
                widthTotal += seatWidth
                span += 1
            }

            return widthTotal to span
        }


        /**
         * Applies one 1.33 scale if the seat is bulkhead, economy plus, leg rest or exit row,
         * checked in that order, so a seat with several of these codes is still scaled only once.
         * A bassinet then adds 28: 30 with exit row and bassinet gives 67.9.
         */
        fun calculateSeatWidth(seatWidth: Float, item: SeatMapPresentationModel): Float {
            var width = seatWidth

            val isBulkhead = item.seat?.seatCharacteristicsCodes?.contains(
                SeatCharacteristic.BULKHEAD.code
            ) == true

            if (isBulkhead) {
                width = (width * 1.33f)
            } else {
                val hasEconomyPlus = item.seat?.seatCharacteristicsCodes?.contains(
                    SeatCharacteristic.ECONOMY_PLUS_SEAT.code
                ) == true
                if (hasEconomyPlus) {
                    width = (width * 1.33f)
                } else {
                    val hasLegRest = item.seat?.seatCharacteristicsCodes?.contains(
                        SeatCharacteristic.HAS_LEG_REST.code
                    ) == true

                    if (hasLegRest) {
                        width = (width * 1.33f)
                    } else {
                        if (item.seat?.seatCharacteristicsCodes?.contains(SeatCharacteristic.EXIT_ROW.code) == true) {
                            width = (width * 1.33f)
                        }
                    }
                }
            }
            // Extra width for bassinet seats
            val hasBassinet = item.seat?.seatCharacteristicsCodes?.contains(
                SeatCharacteristic.HAS_BASSINET.code
            ) == true
            if (hasBassinet) {
                width += 28f
            }

            return width
        }

        /**
         * Unavailable seats show no text, and available ones show availableString, or nothing if
         * it is null. Any other state, including null, shows initialName.
         */
        fun resolveSeatStateLabel(
            state: SeatState?,
            initialName: String,
            availableString: String?
        ): String {
            return when (state) {
                SeatState.UNAVAILABLE -> ""
                SeatState.AVAILABLE -> availableString ?: ""
                else -> initialName
            }
        }

        /**
         * Starts from whether the aircraft dictionary has the A380-800 key, then becomes true if
         * any seat on any deck carries the quiet-zone code. Null levels are skipped.
         */
        fun hasQuietZone(seatMap: SeatMapResponse): Boolean {
            var hasQuietZone = false
            seatMap.dictionaries?.aircraft?.containsKey(
                AircraftType.AIRBUS_A380_800.code
            )?.let {
                hasQuietZone = it
            }
            seatMap.data?.seatmaps?.forEach { seatMapItem ->
                seatMapItem.decks?.forEach { deck->
                    deck.seats?.forEach { seat->
                        if(seat.seatCharacteristicsCodes?.contains(SeatCharacteristic.QUIET_ZONE.code) == true){
                            hasQuietZone = true
                        }
                    }
                }
            }
            return hasQuietZone
        }

        fun hasQuietZoneInSeats(
            seats: List<SeatMapPresentationModel?>,
            aircraftMap: Map<String, String>?
        ): Boolean {
            // Returns true at the first seat with the quiet-zone code. Otherwise the result is
            // whether the map has the A380-800 key, so a null map with no such seats gives false.
            val isA380 = aircraftMap?.containsKey(AircraftType.AIRBUS_A380_800.code) == true
            seats.forEach { item->
                val hasQuietZone = item?.seat?.seatCharacteristicsCodes?.contains(
                    SeatCharacteristic.QUIET_ZONE.code
                )
                if(hasQuietZone == true) return true
            }
            return isA380
        }


    }
}
