@file:JvmName("SeatCharacteristicsKt")

package com.ey.model.feature.checkin.seatMap

/**
 * A null or empty list gives an empty result, so every contains() call returns false.
 */
fun getSeatCharacteristics(
    seatCodes: List<String>?
): SeatCharacteristics {
    val builder = SeatCharacteristics.Builder()

    // Unknown codes are skipped; for duplicate codes the first declared entry wins.
    seatCodes?.forEach { code ->
        SeatCharacteristics.SeatCharacteristic.entries.firstOrNull { it.code == code }?.let {
            builder.setProperty(it)
        }
    }

    return builder.build()
}
