/*
 * Declares the GraphQL introspection object type __Schema by name, with no other settings.
 */
package com.ey.network.type

import com.apollographql.apollo.api.ObjectType

class __Schema {
	companion object {
		val type: ObjectType = ObjectType.Builder("__Schema")
			.build()
	}
}
