/*
 * Maps the GraphQL scalar Boolean onto the Kotlin type kotlin.Boolean for Apollo.
 */
package com.ey.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Built-in Boolean
 */
class GraphQLBoolean {
	companion object {
		val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
	}
}
