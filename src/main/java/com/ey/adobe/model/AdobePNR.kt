/*
 * Holds optional PNR fields and turns them into a nested map: _etihadairways, then PNR, then each
 * field name with its value.
 */
package com.ey.adobe.model

class AdobePNR(
    var flightStatus: String? = null,
    var pnrType: String? = null,
    var recloc: String? = null,
    var PNRTimestamp: String? = null
) {
    fun toNestedMap(): Map<String, Any> {
        val pnrFields = mutableMapOf<String, String>()
        // Null fields are left out rather than stored. If all four are null, PNR maps to an empty
        // map.
        flightStatus?.let { pnrFields["flightStatus"] = it }
        pnrType?.let { pnrFields["pnrType"] = it }
        recloc?.let { pnrFields["recloc"] = it }
        PNRTimestamp?.let { pnrFields["PNRTimestamp"] = it }

        return mapOf(
            "_etihadairways" to mutableMapOf<String, Any>(
                "PNR" to pnrFields
            )
        )
    }
}
