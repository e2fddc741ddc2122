/*
 * Holds a document type paired with its delivery method type, read from JSON.
 */
package com.ey.model.feature.checkin

import com.google.gson.annotations.SerializedName

data class DeliveryMethod (
    @SerializedName("documentType")
    val documentType: String,
    @SerializedName("deliveryMethodType")
    val deliveryMethodType: String
)
