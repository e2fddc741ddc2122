/*
 * Top-level boarding pass reply, holding a list of per-element results and the shared
 * dictionaries; both are nullable, so a missing key parses as null.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BoardingPassResponse (
	@SerializedName("data")
	@Expose
	val data: List<BoardingPassResponseData?>?,
	@SerializedName("dictionaries")
	@Expose
	val dictionaries: BoardingPassDictionaries?
)
