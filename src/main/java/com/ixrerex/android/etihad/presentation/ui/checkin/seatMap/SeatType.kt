package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

/**
 * How a seat cell is drawn: a plain economy seat, or a bulkhead seat (a wall in front of it).
 */
enum class SeatType {
    ECONOMY,
    BULKHEAD
}
