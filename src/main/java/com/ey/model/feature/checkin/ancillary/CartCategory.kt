/*
 * Groups passengers under a named cart heading, with the mode applied to them.
 */
package com.ey.model.feature.checkin.ancillary

data class CartCategory(val name: String,
    val passengers: List<Passenger>,
    val ancillaryMode: AncillaryMode)
