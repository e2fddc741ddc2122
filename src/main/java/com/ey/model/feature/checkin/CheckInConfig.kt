/*
 * Settings record for one check-in entry: its key, whether it is enabled, its section and its
 * display order.
 */
package com.ey.model.feature.checkin

data class CheckInConfig(
    val checkInKey: String,
    val enabled: Boolean,
    val section: String,
    val displayOrder: Int
)
