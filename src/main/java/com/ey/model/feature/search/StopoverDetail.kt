/*
 * Names one stopover airport, with the code defaulting to "AUH" when none is given.
 */
package com.ey.model.feature.search

data class StopoverDetail(
    val airportCode: String="AUH"
)
