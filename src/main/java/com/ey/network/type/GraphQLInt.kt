/*
 * Maps the GraphQL scalar Int onto the Kotlin type kotlin.Int for Apollo.
 */
package com.ey.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Built-in Int
 */
class GraphQLInt {
	companion object {
		val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
	}
}
