/*
 * Wraps a single Address as the destination address value.
 */
package com.ey.model.feature.checkin

data class DestinationAddress(
    val address: Address
)
