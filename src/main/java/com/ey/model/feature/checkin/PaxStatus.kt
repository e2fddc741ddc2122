/*
 * Names the three check-in states a passenger can be in.
 */
package com.ey.model.feature.checkin

enum class PaxStatus {
    CHECKED_IN,
    NOT_CHECKED_IN,
    INELIGIBLE
}
