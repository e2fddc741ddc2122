/*
 * Holds two non-null strings, lastName and recordLocator, that RetrieveOrderInputDto_InputAdapter
 * writes as JSON.
 */
package com.ey.network.type

data class RetrieveOrderInputDto(
	val lastName: String,
	val recordLocator: String
)
