/*
 * Groups journey, order and surname keys; each defaults to empty but accepts null.
 */
package com.ey.model.feature.checkin.ancillary

data class AncillaryPassData(
    val journeyId: String? = "",
    val journeyElementId: String? = "",
    val orderId: String? = "",
    val lastName: String? = ""
)
