package com.ey.adobe.model

/**
 * Adobe Analytics page + booking context event payload model.
 * */
data class AdobePageDataCheckIn(
    val pnrData: com.ey.adobe.model.AdobePNR? = null,
    val flightInfo: com.ey.adobe.model.AdobeEventTrips? = null,
    var flightSegments: List<FlightSegment>? = emptyList(),
    var flightBounds: List<FlightBounds>? = emptyList()
) {
    /**
     * Produces a nested Map structure for the Adobe context data.
     *
     * Output shape (top-level keys):
     * - "_etihadairways" (Map<String, Any>)
     *
     * Under "_etihadairways" the structure will be:
     * - the entries found under "_etihadairways" in the nested maps of [flightInfo] and [pnrData]
     * - "flightbound" (list of maps) with keys per bound:
     *      - origin, destination, departureDate, arrivalDate, flightNumber, connection,
     *        operatedBy, marketedBy, cabinClass
     * - "flightSegment" (list of maps) built from the [flightSegments] matching [origin] and
     *   [destination] when those are not blank.
     *
     * Null values are omitted.
     */
    fun toNestedMap(origin: String? = null, destination: String? = null): Map<String, Any?> {
        val root: MutableMap<String, Any?> = mutableMapOf()

        val eth: MutableMap<String, Any?> = mutableMapOf()

        // flightInfo is merged first, so any key it shares with pnrData below is overwritten by
        // the pnrData value.
        flightInfo?.apply {
            val trips = toNestedMap()
            val tripInfo = trips?.get("_etihadairways")
            if (tripInfo is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                eth.putAll(tripInfo as Map<String, Any?>)
            }
        }
        // putAll replaces existing keys, so pnrData wins over flightInfo for duplicate keys under
        // "_etihadairways".
        pnrData?.apply {
            val tripInfo = toNestedMap()?.get("_etihadairways")
            if (tripInfo is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                eth.putAll(tripInfo as Map<String, Any?>)
            }
        }

        // A null or empty list leaves out the "flightbound" key entirely rather than adding an
        // empty list.
        if (flightBounds != null && flightBounds!!.isNotEmpty()) {
            val fbList: List<Map<String, Any?>> = flightBounds!!.map { fb ->
                buildMap<String, Any?> {
                    fb.origin?.let { put("origin", it) }
                    fb.destination?.let { put("destination", it) }
                    fb.departureDate?.let { put("departureDate", it) }
                    fb.arrivalDate?.let { put("arrivalDate", it) }
                    fb.flightNumber?.let { put("flightNumber", it) }
                    fb.connection?.let { put("connection", it) }
                    fb.operatedBy?.let { put("operatedBy", it) }
                    fb.marketedBy?.let { put("marketedBy", it) }
                    fb.cabinClass?.let { put("cabinClass", it) }
                }
            }
            eth["flightbound"] = fbList
        }
        if (!flightSegments.isNullOrEmpty()) {
            val filtered = flightSegments!!.filter { seg ->
                val originOk = origin.isNullOrBlank() || seg.origin == origin
                val destOk = destination.isNullOrBlank() || seg.destination == destination
                originOk && destOk
            }
            // If no segment matches, "flightSegment" is left out instead of being set to an empty
            // list.
            if (filtered.isNotEmpty()) {
                val segList: List<Map<String, Any?>> = filtered.map { seg ->
                    buildMap {
                        seg.origin?.let { put("origin", it) }
                        seg.destination?.let { put("destination", it) }
                        seg.departureDate?.let { put("departureDate", it) }
                        seg.arrivalDate?.let { put("arrivalDate", it) }
                        seg.flightNumber?.let { put("flightNumber", it) }
                        seg.operatedBy?.let { put("operatedBy", it) }
                        seg.marketedBy?.let { put("marketedBy", it) }
                        // This key starts with a capital letter, unlike the other keys.
                        seg.legPNRStatus?.let { put("LegPNRStatus", it) }
                        seg.flightStatus?.let { put("flightStatus", it) }
                    }
                }
                eth["flightSegment"] = segList
            }
        }
        // "_etihadairways" is always present, even as an empty map when every input is null or
        // empty.
        root["_etihadairways"] = eth
        return root
    }

}
