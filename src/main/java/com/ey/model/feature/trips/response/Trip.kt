package com.ey.model.feature.trips.response

/**
 * Copies segment and leg lists; deeper objects stay shared; null lists stay null.
 */
fun Trip.deepCopy(): Trip {
    return this.copy(
        segments = this.segments?.map { segment ->
            segment.copy(
                legs = segment.legs?.map { leg -> leg.copy() }
            )
        }
    )
}
