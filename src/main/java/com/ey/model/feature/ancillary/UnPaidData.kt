/*
 * Gson model of unpaid services and seats with their total price; the lists, their elements and
 * the total are all nullable.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class UnPaidData(
    @SerializedName("services")
    val services: List<Service?>? = null,
    @SerializedName("seats")
    val seats: List<Seat?>? = null,
    @SerializedName("total")
    val total: Price? = null
)
