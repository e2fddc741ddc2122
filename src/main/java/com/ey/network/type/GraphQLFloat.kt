/*
 * Maps the GraphQL scalar Float onto kotlin.Double, so decimals arrive as Double.
 */
package com.ey.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Built-in Float
 */
class GraphQLFloat {
	companion object {
		val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
	}
}
