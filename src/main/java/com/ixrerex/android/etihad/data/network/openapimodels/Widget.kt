package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * @param weight weight of the widget
 * @param type type of the widget
 * @param tags list of tags
 * @param id id of the widget
 * @param title optional title of the widget
 * @param text optional text of the widget
 * @param severity optional severity of the widget
 * @param isPersonal optional personal flag of the widget
 * @param imageUrl optional image url of the widget
 * @param destinations optional collection of popular destinations
 * @param token optional token
 * @param itineraryId optional itinerary id
 * @param tripSequence optional trip sequence
 * @param legSequence optional leg sequence
 * @param actionUrl optional action url
 */
data class Widget(

	@Json(name = "weight")
	val weight: Int,

	@Json(name = "type")
	val type: String,

	@Json(name = "tags")
	val tags: List<String>?,

	@Json(name = "id")
	val id: String?,

	@Json(name = "title")
	val title: String?,

	@Json(name = "text")
	val text: String?,

	@Json(name = "severity")
	val severity: Severity?,

	@Json(name = "isPersonal")
	val isPersonal: Boolean?,

	@Json(name = "imageUrl")
	val imageUrl: String?,

	@Json(name = "destinations")
	val destinations: List<PopularDestinationsWidgetAllOfDestinations>?,

	@Json(name = "token")
	val token: String?,

	@Json(name = "itineraryId")
	val itineraryId: String?,

	@Json(name = "tripSequence")
	val tripSequence: Int?,

	@Json(name = "legSequence")
	val legSequence: Int?,

	@Json(name = "actionUrl")
	val actionUrl: String?,
) {
	/**
	 * Values: info,notice,warning,alert
	 */
	enum class Severity(private val value: String) {
		@Json(name = "info")
		info("info"),

		@Json(name = "notice")
		notice("notice"),

		@Json(name = "warning")
		warning("warning"),

		@Json(name = "alert")
		alert("alert"),
	}
}
