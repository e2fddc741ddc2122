/*
 * Mutable stopover settings with preset defaults, turned into a short analytics label.
 */
package com.ey.model.feature.search

data class StopOverRequestInfo(
    var tripFlowType: String? = "STOPOVER",
    var wdsEnableStopOverHotelBooking: String? = "TRUE",
    var stopOverType: String? = "",
    var stopOverDays: Int = 0,
) {
    /**
     * For example, 3 days with type "Paid" gives "3 - paid", and a null type gives "3 - ".
     */
    fun toAnalyticsString() = "$stopOverDays - ${stopOverType?.lowercase().orEmpty()}"
}
