/*
 * Turns a seat map response and the passengers' current seat assignments into a flat, row-major
 * list of presentation cells for a grid, and offers small helpers for traveler names, initials,
 * seat states and price totals. buildSeatMapCells walks every row and column of the first deck and
 * emits seat, facility or empty cells. It queues divider, zone and column-label rows so they land
 * above the row where the zone changed, then adds aircraft front and back rows, pads to whole grid
 * rows and may trim rows through filterExtraMiddleCells. updateZone, removeCellsFromBusiness and
 * buildRowCells serve that builder. The price and state helpers read the same SeatMapPassenger
 * list the builder uses to attach travelers, and building writes into the seat objects inside the
 * response.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.common.extentions.toFormattedPrice
import com.ey.model.feature.checkin.Traveler
import com.ey.model.feature.checkin.seatMap.AircraftType
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics.SeatCharacteristic.AISLE
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics.SeatCharacteristic.BULKHEAD
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics.SeatCharacteristic.ECONOMY_PLUS_SEAT
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics.SeatCharacteristic.EXIT_ROW
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics.SeatCharacteristic.HAS_BASSINET
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics.SeatCharacteristic.HAS_LEG_REST
import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ey.model.feature.checkin.seatMap.SeatZone
import com.ey.model.feature.checkin.seatMap.TravelClass
import com.ey.model.feature.search.enums.PaxType
import com.ixrerex.android.etihad.domain.repository.checkIn.PaxHelper
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils.SeatMapUtils
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds no fields; every function works only on its arguments, though buildSeatMapCells writes
 * into the seat objects it is given.
 */
object SeatMapHelper {

    // Index of the passenger whose traveler has the given id, or -1
    fun getTravelerIndex(travelerId: String, list: List<SeatMapPassenger>): Int {
        // Matching goes through traveler?.id, so entries without a traveler never match, and with
        // duplicate ids the first index wins.
        return list.indexOfFirst { it.traveler?.id == travelerId }
    }

    fun getTravelerDisplayName(traveler: Traveler): String {
        // Only the first entry of names is used; each part goes through PaxHelper's capitalizeName
        // extension and stays null when absent.
        val firstName = traveler.names?.firstOrNull()?.firstName?.let { with(PaxHelper) { it.capitalizeName() } }
        val lastName = traveler.names?.firstOrNull()?.lastName?.let { with(PaxHelper) { it.capitalizeName() } }

        // Joins with one space when both parts exist, falls back to whichever one exists, and
        // yields an empty string when neither does.
        return when {
            firstName != null && lastName != null -> "$firstName $lastName"
            firstName != null -> firstName
            lastName != null -> lastName
            else -> ""
        }
    }

    fun getTravelerInitials(traveler: Traveler): String {
        // Takes the first character of each part and upper-cases it, e.g. "john" and "smith" give
        // "JS"; a missing or empty part adds nothing, so a single name gives a single letter.
        val firstInitials =
            traveler.names?.firstOrNull()?.firstName?.firstOrNull()?.toString()?.uppercase() ?: ""
        val lastInitials =
            traveler.names?.firstOrNull()?.lastName?.firstOrNull()?.toString()?.uppercase() ?: ""
        return firstInitials + lastInitials
    }

    // Count only actual tracked changes/paid seats
    fun countChangedPaidSeats(seatMapPassengerList: List<SeatMapPassenger>): Int {
        // A passenger with no seat has both numbers null, which compare equal, so it is never
        // counted.
        return seatMapPassengerList.count { p ->
            // Only count if the seat has been changed from the original allocation
            val hasChangedSchedule = p.seat?.seatNumber != p.seat?.preAllocatedSeatNumber
            val price = p.prices?.firstOrNull()
            // Only the first price entry is checked; any non-zero total, negative included, counts
            // as paid.
            val hasPrice = price != null && price.total != 0

            // A seat is counted if it's paid and changed
            hasChangedSchedule && hasPrice
        }
    }


    /**
     * Decides the state for the cell of the passenger at seatIndex, relative to the seat the user
     * picked; the first matching branch of the when below wins.
     */
    fun resolveSeatState(
        selectedSeat: SeatMapPresentationModel?,
        seatMapPassengerList: List<SeatMapPassenger>,
        seatIndex: Int
    ): SeatState? {

        // getOrNull keeps an out-of-range seatIndex from throwing; listItem is then null, so the
        // SELECTED branch cannot match.
        val listItem = seatMapPassengerList.getOrNull(seatIndex)
        val currentlyRenderedSeatNumber = listItem?.seat?.seatNumber

        val characteristics = selectedSeat?.seat?.seatCharacteristicsCodes
        val passengerTypeCode = listItem?.traveler?.passengerTypeCode

        // The seat is blocked when its codes contain "1A" and the passenger type code equals
        // PaxType.INS.code, or contain "IE" and it equals PaxType.CHD.code; a seat with no codes
        // is always selectable.
        val isSeatSelectable = (
                characteristics == null ||
                        !characteristics.contains("1A") ||
                        (passengerTypeCode != PaxType.INS.code)
                ) && (
                characteristics == null ||
                        !characteristics.contains("IE") ||
                        (passengerTypeCode != PaxType.CHD.code)
                )

        // Example: passengers on 12A and 14C, seatIndex 0 and a selected seat 14C give
        // HIGHLIGHTED, since 14C is not the rendered 12A but someone in the list holds it; a
        // selected seat 12A gives SELECTED. Both branches come before the selectability check, so
        // they win even for a blocked seat. When none apply, the result is selectedSeat's own
        // state, or null when selectedSeat is null.
        return when {
            // 1. Direct selection (user clicked this exact seat)
            selectedSeat?.seat?.selectedSeatNumber != null && selectedSeat.seat?.selectedSeatNumber == currentlyRenderedSeatNumber ->
                SeatState.SELECTED

            // 2. Highlight if OTHER seats in the map are being framed
            !selectedSeat?.seat?.selectedSeatNumber.isNullOrEmpty() && seatMapPassengerList.any { it.seat?.seatNumber == selectedSeat?.seat?.selectedSeatNumber } ->
                SeatState.HIGHLIGHTED

            // 3. Logic for Booked/Blocked seats
            !isSeatSelectable -> SeatState.UNAVAILABLE

            // 4. Default Fallback
            else -> selectedSeat?.state
        }
    }


    /**
     * Adds the first price total of every passenger whose seat differs from its pre-allocated
     * seat, as a Double; unchanged seats and missing prices add 0.
     */
    fun formatTotalPrice(digits: Int, seatMapPassengerList: List<SeatMapPassenger>): String {
        // Sum the totals only for seats that are currently being changed/selected
        val totalPrice = seatMapPassengerList.sumOf { p ->
            val isChanged = p.seat?.preAllocatedSeatNumber != p.seat?.seatNumber
            if (isChanged) p.prices?.firstOrNull()?.total?.toDouble() ?: 0.0 else 0.0
        }
        // A zero sum returns "0" with no scaling. Otherwise the sum goes to formatPrice as its
        // Double string, e.g. digits 2 and 2500.0 give "25.00", which is then passed to
        // toFormattedPrice.
        return if (totalPrice == 0.0) "0" else formatPrice(digits, totalPrice.toString()).toFormattedPrice()
    }

    // Shifts the decimal point left by the given number of digits and formats with exactly that many fraction digits
    fun formatPrice(digits: Int, amount: String?): String {
        // A null or non-numeric amount returns an empty string instead of throwing.
        val value = amount?.toDoubleOrNull() ?: return ""
        // Example: digits 2 and "123456" give 1234.56.
        val scaled = value / Math.pow(10.0, digits.toDouble())
        // Locale.US fixes the decimal point and comma grouping whatever the device locale, so
        // 1234.56 prints as "1,234.56"; equal minimum and maximum fraction digits pad or round to
        // exactly digits places.
        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
        numberFormat.minimumFractionDigits = digits
        numberFormat.maximumFractionDigits = digits
        return numberFormat.format(scaled)
    }

    // Returns the zone for the given seat codes, keeping the current zone when no new zone applies
    private fun updateZone(currentZone: SeatZone, codes: List<String>?): SeatZone {
        var zone = SeatZone.fromIataCodes(codes)
        // An ordinary seat (zone NONE and not special) met while in MIDDLE_ZONE moves the walk on
        // to REAR_ZONE.
        if (currentZone == SeatZone.MIDDLE_ZONE && zone == SeatZone.NONE && !SeatZone.isSpecialSeat(codes)) {
            zone = SeatZone.REAR_ZONE
        }
        // NONE never replaces a zone, so seats without zone codes keep the current one; a seat can
        // only switch the walk to a different, concrete zone.
        return if (zone != currentZone && zone != SeatZone.NONE) zone else currentZone
    }

    // Whether an empty business class cell next to an occupied seat column should be left out
    fun removeCellsFromBusiness(
        columnCount: Int,
        response: SeatMapResponse,
        row: Int,
        cabin: String?,
        rowHasSeats: Boolean,
        column: Int
    ): Boolean {
        // Only cabins that map to TravelClass.J, grids wider than 6 columns and rows that hold
        // seats are considered; in every other case the empty cell is kept.
        if (TravelClass.J != TravelClass.fromCode(cabin ?: "") || columnCount <= 6 || !rowHasSeats) {
            return false
        }

        val facilities = response.data?.seatmaps?.firstOrNull()?.decks?.firstOrNull()?.facilities
        // A row holding any facility of the first deck is never trimmed; row is compared with the
        // x coordinate, the same axis buildSeatMapCells walks as rows.
        if (facilities != null && facilities.any { it.coordinates?.x == row }) {
            return false
        }

        val seats = response.data?.seatmaps?.firstOrNull()?.decks?.firstOrNull()?.seats ?: return false
        // Collects the y coordinates of the seats on this row into a set; seats with no y are
        // dropped.
        val occupiedColumns = seats
            .filter { it.coordinates?.x == row }
            .sortedBy { it.coordinates?.y }
            .mapNotNull { it.coordinates?.y }
            .toSet()

        // Each pair is (empty column, neighbour column): the empty cell is dropped when its
        // neighbour holds a seat. For 12 columns, the table depends on which outer columns are
        // occupied. Widths other than 10 and 12 get no pairs, so nothing is dropped.
        val neighbourPairs = when (columnCount) {
            10 -> listOf(1 to 2, 2 to 1, 4 to 5, 5 to 4, 6 to 7, 7 to 6, 9 to 10, 10 to 9)
            12 -> when {
                occupiedColumns.containsAll(setOf(1, 12)) ->
                    listOf(1 to 3, 3 to 1, 5 to 6, 6 to 5, 7 to 8, 8 to 7, 10 to 12, 12 to 10)
                occupiedColumns.containsAll(setOf(3, 10)) ->
                    listOf(1 to 3, 3 to 1, 5 to 6, 6 to 5, 7 to 8, 8 to 7, 10 to 12, 12 to 10)
                else ->
                    listOf(1 to 2, 2 to 1, 4 to 5, 5 to 4, 6 to 7, 7 to 6, 9 to 12, 12 to 9)
            }
            else -> emptyList()
        }

        // Example: 10 columns, column 2 and a seat at column 1 match the pair 2 to 1, so this
        // returns true and the builder skips that empty cell.
        return neighbourPairs.any { it.first == column && occupiedColumns.contains(it.second) }
    }

    /**
     * Reads only the first deck of the first seat map. The result is a multiple of columnCount
     * long unless filterExtraMiddleCells trims rows.
     */
    fun buildSeatMapCells(
        response: SeatMapResponse,
        seatMapPassengerList: List<SeatMapPassenger>
    ): List<SeatMapPresentationModel> {
        val deck = response.data?.seatmaps?.firstOrNull()?.decks?.firstOrNull()
        val dimensions = deck?.deckDimensions
        val seatList = deck?.seats

        // Return empty if essential data is missing
        if (deck == null || dimensions == null || seatList.isNullOrEmpty()) {
            // Without a deck, its dimensions and at least one seat, no grid is built, not even
            // front and back rows.
            return emptyList()
        }

        val exitRows = dimensions.exitRowsX ?: emptyList()
        // width is the number of grid columns; it is 0 when absent.
        val columnCount = dimensions.width ?: 0
        // Columns still in this list after the walk never held a seat; on seat rows, the empty
        // cells in those columns become ROW_LABEL at the end.
        val availableColumns = (1..columnCount).toMutableList()
        val aircraftCode = response.data?.flight?.aircraftCode ?: ""
        val aircraft = response.dictionaries?.aircraft
        // Only the first value of the aircraft dictionary is used as the aircraft name.
        val aircraftName = aircraft?.values?.firstOrNull()

        val cells = mutableListOf<SeatMapPresentationModel>()

        // currentZone follows the zone of the latest seat. previousZoneSnapshot is the zone that
        // last got header rows, and it starts null, so the first seat that reaches the zone check
        // always queues headers, even in zone NONE.
        var currentZone = SeatZone.NONE
        var previousZoneSnapshot: SeatZone? = null
        // The first seat's cabin stands for the whole deck in header rows and the blocking rules,
        // while each seat's own cabin drives its zone and cell type.
        val cabinName = seatList.firstOrNull()?.cabin
        // Seats grouped by x for the per-row flags; seats with no x fall under the null key and
        // are never read.
        val seatsByRow = seatList.groupBy { it.coordinates?.x }
        // Header rows built while walking a row wait here and are inserted when the next row
        // starts.
        val zoneCells = mutableListOf<SeatMapPresentationModel>()
        val columnLabels = MutableList(columnCount) { "" }

        // The label is the last character of the seat number, e.g. seat "12K" at y 10 sets
        // columnLabels[9] to "K". Later seats in the same column overwrite it, and a y outside
        // 1..width is ignored.
        seatList.forEach { s ->
            val col = s.coordinates?.y ?: return@forEach
            val pos = col - 1
            val num = s.seatNumber // Extract only the alphabetical letter from the seat number

            val label = num?.lastOrNull()?.toString()
            if (pos in columnLabels.indices && !label.isNullOrEmpty()) {
                columnLabels[pos] = label
            }
        }

        // length is the highest row index, because the loop below runs 0..maxRow inclusive.
        val maxRow = dimensions.length ?: 0
        // seatIndex and facilityIndex are cursors into the seat and facility lists. An entry is
        // consumed only when the walk reaches its exact (x, y), so both lists must be ordered by
        // row and then by column. An entry out of that order keeps every later entry from
        // matching.
        var seatIndex = 0
        var facilityIndex = 0
        // Each cell built in this loop takes the next tag, starting at 1; header rows and padding
        // take none.
        var cellTag = 1
        // Carries the flip state of the last seat, so facilities and empty cells face like the
        // seat before them.
        var previousIsEven = false
        // Ends as maxRow after the loop, or -1 when it never runs; it sets the row index of the
        // front, padding and back rows.
        var lastRenderedRow = -1

        for (r in 0..maxRow) {

            // Headers queued on row r-1 go after the last cell tagged r-1, which belongs to row
            // r-2, so they sit above the row where the zone changed. Example: a change at r 5 is
            // flushed at r 6 after the last cell tagged 5 (row 4). If no cell has that tag, the
            // anchor is -1 and they go first.
            if (zoneCells.isNotEmpty()) {
                val anchor = cells.indexOfLast { it.seatMapRowIndex == r - 1 }
                cells.addAll(anchor + 1, zoneCells)
                zoneCells.clear()
            }

            val seatsOnRow = seatsByRow[r] ?: emptyList()
            val rowContainsSeats = seatsOnRow.isNotEmpty()

            // Row-wide flags copied into every cell of the row: a bassinet seat, and a seat with a
            // bulkhead, exit-row, leg-rest or economy-plus code.
            val hasBassinetOnRow = seatsOnRow.any {
                it.seatCharacteristicsCodes?.contains(HAS_BASSINET.code) == true
            }

            val hasFeaturesOnRow = seatsOnRow.any { s ->
                val codes = s.seatCharacteristicsCodes ?: emptyList()
                codes.any { it in listOf(BULKHEAD.code, EXIT_ROW.code, HAS_LEG_REST.code, ECONOMY_PLUS_SEAT.code) }
            }

            // isExitRow comes from the deck's exitRowsX list; xTotal, like rowContainsSeats, is
            // true when any seat sits on this row.
            val isExitRow = exitRows.contains(r)
            val xTotal = seatList.any { it.coordinates?.x == r }
            // Cells in this loop carry r+1 as their row index, so row 0 is tagged 1.
            val rowTag = r + 1

            // Holds the letter of the latest aisle seat in this row, so the later cells of the row
            // carry it as columnName; it resets for each row.
            var aisleSeatPosition = ""

            // pos runs 0..columnCount, one step past the width, so seats or facilities at y 0 can
            // still be placed.
            for (pos in 0..columnCount) {
                // Only the next unconsumed seat is tried; getOrNull yields null once all seats are
                // placed.
                val currentSeat = seatList.getOrNull(seatIndex)
                val seatMatchesPos = currentSeat != null &&
                        currentSeat.coordinates?.x == r &&
                        currentSeat.coordinates?.y == pos

                if (seatMatchesPos) {
                    val s = seatList[seatIndex]
                    val columnNo = s.coordinates?.y
                    if (columnNo != null && columnNo in availableColumns) {
                        availableColumns.remove(columnNo)
                    }

                    // Seats in even columns are flipped, e.g. y 4 gives true and y 3 gives false.
                    val seatsPosition = columnNo != null && columnNo % 2 == 0
                    val chars = s.seatCharacteristicsCodes
                    if (chars != null && chars.contains(AISLE.code)) {
                        aisleSeatPosition = s.seatNumber?.takeLast(1) ?: ""
                    }

                    // Only the exact status "available" gives AVAILABLE; any other or missing
                    // status gives UNAVAILABLE.
                    val seatState = if (s.seatAvailabilityStatus == "available")
                        SeatState.AVAILABLE else SeatState.UNAVAILABLE

                    var addZoneCell = false

                    // For cabin "Y", a zone change queues a divider row, a zone row and then the
                    // column-label row added below. For cabin "J", only the label row is queued,
                    // and only when SeatMapUtils.containsSupportedAircraft accepts the aircraft
                    // dictionary.
                    if (s.cabin == "Y") {
                        // Manually update the local variable
                        currentZone = updateZone(currentZone, chars)

                        // Compare the snapshot at the start of the row with the updated 'currentZone'
                        if (currentZone != previousZoneSnapshot) {
                            // These header rows are tagged with r, not r+1 like seat cells.
                            zoneCells.addAll(buildRowCells(columnCount, r, isDivider = true))
                            zoneCells.addAll(buildRowCells(columnCount, r, showZone = true, zone = currentZone))
                            addZoneCell = true
                        }
                    } else if (s.cabin == "J") {
                        if (SeatMapUtils.containsSupportedAircraft(aircraft)) {

                            // Update the zone value
                            currentZone = updateZone(currentZone, chars)

                            // Trigger the placeholder row logic if the zone has actually changed
                            if (currentZone != previousZoneSnapshot) {
                                addZoneCell = true
                            }
                        }
                    }
                    // 3. Trigger the UI logic if the zone has changed
                    if (addZoneCell) {
                        // Get the column labels for the zone
                        if (currentZone != previousZoneSnapshot) {

                            zoneCells.addAll(buildRowCells(
                                columnCount,
                                r,
                                showColumnLabels = true,
                                labels = columnLabels,
                                aircraftName = aircraftName,
                                cabin = cabinName,
                                aircraftCode = aircraftCode
                            ))
                            // Update the snapshot for the next rows to prevent duplicates
                            previousZoneSnapshot = currentZone
                        }
                    }

                    // initWith gives a type from the aircraft, codes, seat number and position.
                    // The when below overrides it for plain seats and keeps it for exit and
                    // extra-legroom seats.
                    val initSeatMapType = SeatMapCellType.initWith(aircraftCode, chars, s.seatNumber ?: "", pos, columnCount, s.cabin)
                    val travelClass = TravelClass.fromCode(s.cabin ?: "")
                    // Example: a seat whose cabin maps to TravelClass.Y, off the exit rows, with
                    // an init type other than EXIT_SEAT or EXTRA_LEGROOM becomes ECONOMY; on an
                    // exit row the same seat keeps its init type.
                    val cellType = when {
                        // Priority on Exit Rows
                        travelClass != TravelClass.Y && isExitRow && !rowContainsSeats && initSeatMapType == SeatMapCellType.EXIT_SEAT -> SeatMapCellType.EXIT_ROW_IMAGE
                        // Default Class Types only if not already specialized
                        !isExitRow && travelClass == TravelClass.Y && initSeatMapType != SeatMapCellType.EXIT_SEAT && initSeatMapType != SeatMapCellType.EXTRA_LEGROOM -> SeatMapCellType.ECONOMY
                        !isExitRow && travelClass == TravelClass.J -> SeatMapCellType.BUSINESS
                        !isExitRow && travelClass == TravelClass.F -> SeatMapCellType.FIRST
                        // Fallback to whatever init returned
                        else -> initSeatMapType
                    }

                    // The passenger holding this seat number, if any, is written into the
                    // response's seat object: the traveler, plus selectedSeatNumber and
                    // preAllocatedSeatNumber, both set to the passenger's current seat number.
                    val listItem = seatMapPassengerList.firstOrNull { it.seat?.seatNumber == s.seatNumber }
                    if (listItem != null) {
                        s.traveler = listItem.traveler
                        s.selectedSeatNumber = listItem.seat?.seatNumber
                        s.preAllocatedSeatNumber = listItem.seat?.seatNumber
                    }

                    val cellElement = SeatMapPresentationModel(
                        rowNumber = "",
                        cellId = cellTag,
                        seat = s,
                        state = seatState,
                        seatMapCellType = cellType,
                        aircraftCode = aircraftCode,
                        isFlipped = seatsPosition,
                        columnIndex = pos,
                        seatMapRowIndex = rowTag,
                        aircraftName = aircraftName ?: "",
                        cabinType = cabinName,
                        columnName = aisleSeatPosition,
                        columnLabel = columnLabels,
                        isSeatMapTiltingValid = s.isValidForTilting,
                        hasSeat = rowContainsSeats,
                        hasSeatWithBassinet = hasBassinetOnRow,
                        isRowWithSpecialSeat = hasFeaturesOnRow
                    )
                    cells.add(cellElement)

                    // Advancing the cursor and skipping the rest of the step keeps one position
                    // from producing both a seat and a facility or empty cell.
                    seatIndex++
                    cellTag++
                    previousIsEven = seatsPosition
                    continue
                }

                // Facilities are consumed like seats, by matching the next one in list order
                // against the current (x, y).
                val nextFacility = deck.facilities?.getOrNull(facilityIndex)
                val facilityMatches =
                    nextFacility != null && nextFacility.coordinates?.x == r && nextFacility.coordinates?.y == pos

                if (facilityMatches) {
                    val quietF = SeatMapUtils.hasQuietZone(response)
                    // When the response has a quiet zone and the deck cabin is "F", facilities are
                    // not drawn; the position falls through to the empty-cell logic, and
                    // facilityIndex stays where it is.
                    if (!(quietF && cabinName == "F")) {
                        // The type comes from the facility code, and isFlipped follows the last
                        // seat placed.
                        val cellType = SeatMapCellType.initWith(nextFacility?.code)
                        val facilityCellItem = SeatMapPresentationModel(
                            rowNumber = "",
                            cellId = cellTag,
                            facility = nextFacility,
                            seatMapCellType = cellType,
                            isFlipped = previousIsEven,
                            columnIndex = pos,
                            seatMapRowIndex = rowTag,
                            aircraftName = aircraftName ?: "",
                            cabinType = cabinName,
                            columnName = aisleSeatPosition,
                            columnLabel = columnLabels,
                            hasSeat = rowContainsSeats,
                            hasSeatWithBassinet = hasBassinetOnRow,
                            isRowWithSpecialSeat = hasFeaturesOnRow,
                        )
                        cells.add(facilityCellItem)
                        cellTag++
                        facilityIndex++
                        continue
                    }
                }

                // Row 0 and column 0 show only seats or facilities placed there; no filler is made
                // for them.
                if (r == 0 || pos == 0) continue

                // For a deck cabin that maps to TravelClass.J, on aircraft outside
                // emptySpaceWith2Span and not accepted by containsSupportedAircraft, empty cells
                // beside occupied neighbours are dropped through removeCellsFromBusiness.
                val blockNeighbor = TravelClass.fromCode(cabinName ?: "") == TravelClass.J &&
                        !AircraftType.emptySpaceWith2Span.contains(aircraftCode) &&
                        !SeatMapUtils.containsSupportedAircraft(aircraft) &&
                        removeCellsFromBusiness(columnCount, response, r, cabinName, xTotal, pos)

                val isFirstClass = TravelClass.fromCode(cabinName ?: "") == TravelClass.F
                val noFacilityOnRow = deck.facilities?.none { it.coordinates?.x == r } ?: false
                // For a deck cabin that maps to TravelClass.F, on rows with seats and no
                // facilities, fixed columns are dropped. With a quiet zone, these are columns 1
                // and 5 on rows 3, 4 and 7, and columns 2 and 4 elsewhere, e.g. row 5 at pos 2 is
                // skipped. Without one, columns 2, 5, 6 and 9 are dropped when the grid is wider
                // than 6. A deck with no facility list never blocks here, since noFacilityOnRow
                // then falls back to false.
                val blockedF = isFirstClass && if (SeatMapUtils.hasQuietZone(response)) {
                    val blockedColumns = if (r != 3 && r != 4 && r != 7) listOf(2, 4) else listOf(1, 5)
                    xTotal && noFacilityOnRow && pos in blockedColumns
                } else {
                    columnCount > 6 && xTotal && noFacilityOnRow && pos in listOf(2, 5, 6, 9)
                }

                // A skipped position adds no cell at all, so such rows hold fewer cells than
                // columnCount.
                if (blockNeighbor || blockedF) continue

                // An exit row with no seats shows the exit-row image in each empty position;
                // anywhere else the filler is EMPTY.
                val type = if (isExitRow && !rowContainsSeats) SeatMapCellType.EXIT_ROW_IMAGE else SeatMapCellType.EMPTY
                val cellItem = SeatMapPresentationModel(
                    rowNumber = "",
                    cellId = cellTag,
                    seatMapCellType = type,
                    isFlipped = previousIsEven,
                    columnIndex = pos,
                    seatMapRowIndex = rowTag,
                    aircraftName = aircraftName ?: "",
                    cabinType = cabinName,
                    columnName = aisleSeatPosition,
                    columnLabel = columnLabels,
                    hasSeat = rowContainsSeats,
                    hasSeatWithBassinet = hasBassinetOnRow,
                    isRowWithSpecialSeat = hasFeaturesOnRow,
                )
                cells.add(cellItem)
                cellTag++
            }
            lastRenderedRow = r
        }

        // 8. Boundary Rows: Nose (Aircraft Front) and Empty Space
        cells.addAll(0, buildRowCells(columnCount, lastRenderedRow, showAircraftFront = true))

        // Pads with EMPTY cells to a whole number of grid rows, e.g. 10 columns and 1234 cells add
        // 6. The front row is already in, but it has exactly columnCount cells, so it does not
        // change the remainder.
        val remainder = cells.size % columnCount
        if (remainder != 0) {
            repeat(columnCount - remainder) {
                cells.add(
                    SeatMapPresentationModel(
                        rowNumber = "",
                        seatMapCellType = SeatMapCellType.EMPTY,
                        isFlipped = false,
                        columnIndex = 0,
                        seatMapRowIndex = lastRenderedRow + 1,
                        aircraftName = "",
                        cabinType = "",
                        columnName = "",
                        columnLabel = mutableListOf(),
                        hasSeat = false,
                        hasSeatWithBassinet = false,
                        isRowWithSpecialSeat = false
                    )
                )
            }
        }

        // Tail: Aircraft Back
        cells.addAll(buildRowCells(columnCount, lastRenderedRow, showAircraftBack = true))

        // 9. Final Type Correction
        val seatCells = if (
            TravelClass.fromCode(cabinName ?: "") == TravelClass.J &&
            AircraftType.emptySpaceWith2Span.contains(aircraftCode)
        ) {
            // Only a deck cabin mapping to TravelClass.J on aircraft in emptySpaceWith2Span is
            // trimmed, and the filter leaves the list as it is unless its size is a multiple of
            // 12.
            filterExtraMiddleCells(cells)
        } else {
            cells
        }

        // Header, padding, front and back cells have hasSeat false, so only filler on seat rows
        // can become ROW_LABEL.
        if (seatCells.isNotEmpty() && availableColumns.isNotEmpty()) {
            seatCells.forEach { cell ->
                if (cell.hasSeat && cell.columnIndex in availableColumns && cell.seatMapCellType == SeatMapCellType.EMPTY) {
                    if (cell.rowNumber.isEmpty()) {
                        // The label text is the last character of the first seat number with the
                        // same row tag, e.g. "12K" gives "K". With no such seat, the text stays
                        // empty, but the type still changes.
                        seatCells.firstOrNull { it.seatMapRowIndex == cell.seatMapRowIndex && it.seat?.seatNumber != null }?.seat?.seatNumber?.let {
                            cell.rowNumber = it.takeLast(1)
                        }
                    }
                    cell.seatMapCellType = SeatMapCellType.ROW_LABEL
                }
            }
        }

        return seatCells
    }


    /**
     * Builds one row of columnCount cells of a single kind. The first flag that applies wins, in
     * this order: zone (needs a zone), divider, column labels (needs labels), front, back. With
     * none of them set, every column is skipped and the list is empty.
     */
    fun buildRowCells(columnCount: Int, rowIndex: Int, showZone: Boolean = false, isDivider: Boolean = false,
        showColumnLabels: Boolean = false, showAircraftFront: Boolean = false, showAircraftBack: Boolean = false,
        zone: SeatZone? = null, labels: MutableList<String> = mutableListOf(), aircraftName: String? = null,
        cabin: String? = null, aircraftCode: String? = null ): MutableList<SeatMapPresentationModel> {

        val list = mutableListOf<SeatMapPresentationModel>()
        // col is 0-based; cells that set columnIndex use col + 1 to match seat y coordinates.
        for (col in 0 until columnCount) {
            val cell = when {
                showZone && zone != null -> {
                    SeatMapPresentationModel(
                        seatMapCellType = SeatMapCellType.Zone,
                        rowNumber = "",
                        seatMapRowIndex = rowIndex,
                        cabinType = "",
                        columnName = "",
                        columnLabel = mutableListOf(),
                        hasSeat = false,
                        hasSeatWithBassinet = false,
                        isRowWithSpecialSeat = false,
                        seatZone = zone
                    )
                }
                isDivider -> {
                    SeatMapPresentationModel(
                        seatMapCellType = SeatMapCellType.Divider,
                        rowNumber = "",
                        seatMapRowIndex = rowIndex,
                        cabinType = "",
                        columnName = "",
                        columnLabel = mutableListOf(),
                        hasSeat = false,
                        hasSeatWithBassinet = false,
                        isRowWithSpecialSeat = false
                    )
                }
                // Each label cell gets its own blank list with only its column filled, so labels
                // needs at least columnCount entries or labels[col] throws.
                showColumnLabels && labels.isNotEmpty() -> {
                    SeatMapPresentationModel(
                        rowNumber = "",
                        seat = null,
                        facility = null,
                        state = SeatState.UNAVAILABLE,
                        seatMapCellType = SeatMapCellType.COLUMN_LABEL,
                        aircraftCode = aircraftCode ?: "",
                        isFlipped = false,
                        columnIndex = col + 1,
                        seatMapRowIndex = rowIndex,
                        aircraftName = aircraftName ?: "",
                        cabinType = cabin,
                        columnName = "",
                        columnLabel = MutableList(columnCount) { "" }.also { it[col] = labels[col] },
                        hasSeat = false,
                        hasSeatWithBassinet = false,
                        isRowWithSpecialSeat = false
                    )
                }
                showAircraftFront -> {
                    SeatMapPresentationModel(
                        seatMapCellType = SeatMapCellType.AircraftFront,
                        rowNumber = "",
                        columnIndex = col + 1,
                        seatMapRowIndex = rowIndex,
                        cabinType = "",
                        columnName = "",
                        columnLabel = mutableListOf(),
                        hasSeat = false,
                        hasSeatWithBassinet = false,
                        isRowWithSpecialSeat = false
                    )
                }
                showAircraftBack -> {
                    SeatMapPresentationModel(
                        seatMapCellType = SeatMapCellType.AircraftBack,
                        rowNumber = "",
                        columnIndex = col + 1,
                        seatMapRowIndex = rowIndex,
                        cabinType = "",
                        columnName = "",
                        columnLabel = mutableListOf(),
                        hasSeat = false,
                        hasSeatWithBassinet = false,
                        isRowWithSpecialSeat = false
                    )
                }
                else -> continue
            }
            list.add(cell)
        }
        return list
    }

    // Removes extra middle cells from each 12-cell row
    private fun filterExtraMiddleCells(cells: List<SeatMapPresentationModel>): List<SeatMapPresentationModel> {
        // An empty list, or one not made of whole 12-cell rows, comes back unchanged.
        if (cells.isEmpty() || cells.size % 12 != 0) return cells

        // Every type outside the boundary set below counts as a seat position, Zone and Divider
        // included, so those header rows are trimmed like seat rows.
        val filtered = mutableListOf<SeatMapPresentationModel>()
        // Group cells into chunks of 12 and apply specific logic
        cells.chunked(12).forEach { chunk ->
            val boundaryTypes = setOf(
                SeatMapCellType.EMPTY,
                SeatMapCellType.TOILET,
                SeatMapCellType.GALLEY,
                SeatMapCellType.COLUMN_LABEL,
                SeatMapCellType.ROW_LABEL,
                SeatMapCellType.EXIT_ROW_IMAGE,
                SeatMapCellType.AircraftFront,
                SeatMapCellType.AircraftBack
            )

            // Identify positions of cells that are not boundary types (the actual seats)
            val seatIndices = chunk.indices.filter { chunk[it].seatMapCellType !in boundaryTypes }

            // Chunks with fewer than three seat-type cells are kept whole, such as label, filler
            // and aircraft rows.
            if (seatIndices.size < 3) {
                filtered.addAll(chunk)
                return@forEach
            }

            // Build a filtered list based on the seat positions
            val subset = mutableListOf<SeatMapPresentationModel>()

            // Add the first seat cell
            subset.add(chunk[seatIndices[0]])

            // Add the first boundary cell between the first and second seat, if any
            val secondIdx = ((seatIndices[0] + 1) until seatIndices[1]).find {
                chunk[it].seatMapCellType in boundaryTypes
            }
            // Of the gap after the first seat, only its first boundary cell survives.
            if (secondIdx != null) subset.add(chunk[secondIdx])

            // Add the second seat cell
            subset.add(chunk[seatIndices[1]])

            // Add cells between second and third seat that are NOT boundary types (the actual seats)
            ((seatIndices[1] + 1)..seatIndices[2]).forEach { idx ->
                if (chunk[idx].seatMapCellType !in boundaryTypes) subset.add(chunk[idx])
            }

            // Add the middle seats (indices 3 through size-2)
            (3 until seatIndices.size - 1).forEach { idx ->
                subset.add(chunk[seatIndices[idx]])
            }

            // Add the first boundary cell between the last two seats, if any
            val lastGapEnd = seatIndices.last()
            // Only the first boundary cell in the gap before the last seat is kept; boundary cells
            // before the first seat or after the last are never added.
            val preLastIdx = ((seatIndices[seatIndices.size - 2] + 1) until lastGapEnd).find {
                chunk[it].seatMapCellType in boundaryTypes
            }
            if (preLastIdx != null) {
                subset.add(chunk[preLastIdx])
            }

            // Add the last seat cell
            subset.add(chunk[lastGapEnd])

            // Example: with non-boundary positions 0, 3, 4, 5, 8 and 11, and boundary cells at 1
            // and 9, the kept cells are 0, 1, 3, 4, 5, 8, 9 and 11. Cells 2 and 10 are dropped as
            // second cells of the outer gaps, and 6 and 7 as boundary cells of a middle gap, so
            // the row shrinks from 12 cells to 8.
            filtered.addAll(subset)
        }

        return filtered.toList()
    }


}
