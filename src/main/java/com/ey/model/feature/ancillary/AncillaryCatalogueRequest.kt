/*
 * Request payload identifying an order by last name and order id, plus flags.
 */
package com.ey.model.feature.ancillary

data class AncillaryCatalogueRequest(
    val lastName: String?,
    val orderId: String?,
    val flags: Flags?
)
