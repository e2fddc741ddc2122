/*
 * Generic titled group of items, with the items kept in list order.
 */
package com.ey.model.feature.trip.checkin.rules

data class BoardingPassSection<ItemType>(
    val title: String,
    val items: List<ItemType>
)
