/*
 * Maps the GraphQL scalar String onto the Kotlin type kotlin.String for Apollo.
 */
package com.ey.network.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Built-in String
 */
class GraphQLString {
	companion object {
		val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
	}
}
