/*
 * Holds one cell of a seat map for display: a seat or facility with its state, position, cabin and
 * aircraft details, plus flags for exit rows, bassinets and tilting.
 */
package com.ey.model.feature.checkin.seatMap

/**
 * Every caller must supply cabinType, rowNumber, columnLabel and hasSeat, since those four have no
 * defaults.
 */
data class SeatMapPresentationModel (
    val cellId: Int? = null,
    val seat: Seat? = null,
    val facility: Facility? = null,
    val state: SeatState? = null,
    var seatMapCellType: SeatMapCellType? = null,
    val columnName: String = "",
    val aircraftCode: String? = "",
    val isFlipped: Boolean? = false,
    val columnIndex: Int = 0,
    val seatMapRowIndex: Int = 0,
    val aircraftName: String = "",
    var cabinType: String?,
    var rowNumber: String,
    val columnLabel: List<String>,
    val isSeatMapTiltingValid: Boolean? = false,
    var isExitRowSuitable: Boolean = false,
    var hasSeat: Boolean,
    val hasSeatWithBassinet: Boolean = false,
    val isRowWithSpecialSeat: Boolean = false,

    var seatZone: SeatZone? = null
)
