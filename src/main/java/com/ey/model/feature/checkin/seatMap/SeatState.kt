/*
 * States a seat can take, from available through selected or highlighted.
 */
package com.ey.model.feature.checkin.seatMap

enum class SeatState {
    AVAILABLE,
    UNAVAILABLE,
    SELECTED,
    HIGHLIGHTED,
}
