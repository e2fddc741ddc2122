/*
 * Request body that asks for boarding passes to be emailed, naming one journey and its traveler
 * ids.
 */
package com.ey.model.feature.checkin

import com.google.gson.annotations.SerializedName

data class BoardingPassSendEmailRequest (
	@SerializedName("journeyId")
	val journeyId: String,
	@SerializedName("travelerIds")
	val travelerIds: List<String>
)
