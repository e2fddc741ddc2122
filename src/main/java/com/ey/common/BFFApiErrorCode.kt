package com.ey.common

/** Error codes the back end (BFF) answers with, as callers match them. */
object BFFApiErrorCode {
    /** Add-trip answers that mean the trip is already in the list. */
    val alreadyAddedErrorCodes = listOf(
        "ERROR_TRIP_ALREADY_ADDED",
        "ERROR_PNR_ALREADY_ADDED"
    )
}
