/*
 * Request body that names the journey elements to issue boarding passes for and how to deliver
 * them; journeyId and languageCode default to null when omitted.
 */
package com.ey.model.feature.checkin

import com.google.gson.annotations.SerializedName

data class BoardingPassRequest(
    @SerializedName("deliveryMethod")
    val deliveryMethod: DeliveryMethod,
    @SerializedName("journeyId")
    val journeyId: String? = null,
    @SerializedName("languageCode")
    val languageCode: String? = null,
    @SerializedName("journeyElementIds")
    val journeyElementIds: List<String>
)
