/*
 * Mutable holder for a passenger selection: class, count text, per-type counts, texts and
 * available cabin options.
 */
package com.ey.model.feature.search

/**
 * Defaults start with passenger count "1", empty counts and option lists, and no cabin chosen.
 */
data class PassengerDataState(
    var paxClass: String = "",
    var passengerCount: String = "1",
    var paxCounts: MutableMap<String, Int> = mutableMapOf(),
    var texts: Map<String, String>? = null,
    var paxClassesList: PaxClassData = PaxClassData(listOf(), listOf(), listOf()),
    var selectedCabinClass: CabinClass? = null
)
