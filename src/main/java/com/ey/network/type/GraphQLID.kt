/*
 * Maps the GraphQL scalar ID onto kotlin.String, so identifiers are plain strings.
 */
package com.ey.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Built-in ID
 */
class GraphQLID {
	companion object {
		val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
	}
}
