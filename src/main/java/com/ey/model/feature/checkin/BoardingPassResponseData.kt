/*
 * One entry of the boarding pass reply, which links a list of journey element ids to a document
 * type, a result string and the pass data.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field may be null after parsing, and so may each id inside the list.
 */
@Keep
data class BoardingPassResponseData(

	@SerializedName("journeyElementIds")
	@Expose
	val journeyElementIds: List<String?>?,
	@SerializedName("documentType")
	@Expose
	val documentType: String?,
	@SerializedName("result")
	@Expose
	val result: String?,
	@SerializedName("boardingPassData")
	@Expose
	val boardingPassData: BoardingPassData?
)
