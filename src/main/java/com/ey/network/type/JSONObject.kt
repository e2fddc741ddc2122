package com.ey.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `JSONObject` scalar type represents a JSON object.
 */
class JSONObject {
	/**
	 * Registered by GraphQL name alone, with no Kotlin class name attached.
	 */
	companion object {
		val type: CustomScalarType = CustomScalarType("JSONObject", "kotlin.Any")
	}
}
