/*
 * Holds two non-null strings, lastName and orderId, that JourneysInputDto_InputAdapter writes as
 * JSON.
 */
package com.ey.network.type

data class JourneysInputDto(
	val lastName: String,
	val orderId: String
)
