/*
 * Maps flight status text to enum constants and falls back to STATUS_NOT_SUPPORTED_IN_THIS_VERSION
 * when nothing matches. Each constant carries its display or wire text in status, and both lookups
 * compare that text case-insensitively, so "ontime" resolves to ON_TIME.
 */
package com.ey.model.feature.trip.checkin.rules

enum class FlightStatus(val status: String) {
    SCHEDULED("Scheduled"),
    ON_TIME("OnTime"),
    GATED("Gated"),
    DEPARTED("Departed"),
    FINALIZED("Finalized"),
    SUSPENDED("Suspended"),
    LOCKED("Locked"),
    CANCELLED("Cancelled"),
    REALLOCATED("Reallocated"),
    NOT_OPERATED("NotOperated"),
    DELAYED("Delayed"),
    NOT_OK("NotOK"),
    AWAITING_UPDATE("Awaiting update"),
    DEPARTING_EARLY("Departing early"),
    DISRUPTED("Disrupted"),
    DEPARTED_LATE("Departed late"),
    ARRIVED("Arrived"),
    ARRIVED_LATE("Arrived late"),
    ARRIVED_EARLY("Arrived early"),
    DEPARTED_EARLY("Departed Early"),
    AWU("AWU"),
    ARL("ARL"),
    ARE("ARE"),
    ARR("ARR"),
    DPL("DPL"),
    DEE("DEE"),
    DPT("DPT"),
    DEL("DEL"),
    DGE("DGE"),
    SCH("SCH"),
    STATUS_NOT_SUPPORTED_IN_THIS_VERSION("");

    companion object {
        /**
         * A null or unmatched status yields the fallback constant. A call that passes only status
         * resolves to this overload, not to the one below.
         */
        fun fromString(status: String?): FlightStatus {
            return entries.firstOrNull { it.status.equals(status, ignoreCase = true) }
                ?: STATUS_NOT_SUPPORTED_IN_THIS_VERSION
        }

        /**
         * The flags win over the text, with isDelayed checked before isEarly, so ("OnTime", true,
         * true) gives DELAYED. A "Suspended" status is reported as CANCELLED.
         */
        fun fromString(status: String?, isDelayed: Boolean? = false, isEarly: Boolean? = false): FlightStatus {
            return if (isDelayed == true) {
                DELAYED
            } else if (isEarly == true) {
                DEPARTING_EARLY
            } else if (status.equals(SUSPENDED.status, true)) {
                CANCELLED
            } else {
                entries.firstOrNull { it.status.equals(status, ignoreCase = true) }
                    ?: STATUS_NOT_SUPPORTED_IN_THIS_VERSION
            }
        }
    }
}
