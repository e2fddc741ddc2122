/*
 * Parses three-letter flight status codes and turns them into the display text held by
 * FlightStatus. Callers parse with getFlightStatusCode, then pass the result, which may be null,
 * to getFlightStatusFromCode.
 */
package com.ey.model.feature.trip.checkin.rules

enum class FlightStatusCode {
    AWU, ARL, ARE, ARR, DPL, DEE, DPT, DEL, DGE, CAN, SCH;
    companion object{
        fun getFlightStatusCode(status: String): FlightStatusCode? {
            return try {
                // valueOf needs an exact, case-sensitive name, so "arr" or "XYZ" returns null
                // instead of throwing.
                valueOf(status)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        fun getFlightStatusFromCode(code: FlightStatusCode?): String? {
            // Only a null code reaches else, which returns an empty string. DEE and DGE both
            // return the DEPARTING_EARLY text.
            return when (code) {
                SCH->     FlightStatus.SCHEDULED.status
                AWU-> FlightStatus.AWAITING_UPDATE.status
                ARL -> FlightStatus.ARRIVED_LATE.status
                ARE -> FlightStatus.ARRIVED_EARLY.status
                ARR -> FlightStatus.ARRIVED.status
                DPL -> FlightStatus.DEPARTED_LATE.status
                DEE -> FlightStatus.DEPARTING_EARLY.status
                DPT -> FlightStatus.DEPARTED.status
                DEL -> FlightStatus.DEPARTED_EARLY.status
                DGE -> FlightStatus.DEPARTING_EARLY.status
                CAN -> FlightStatus.CANCELLED.status
                else-> ""
            }
        }
    }
}
