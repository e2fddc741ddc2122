package com.ey.network.type

import com.apollographql.apollo.api.ObjectType

class RetrieveOrderResponseGql {
	companion object {
		/**
		 * Built from the type name alone; no further builder calls are made.
		 */
		val retrieveOrderResponseGqlType: ObjectType = ObjectType.Builder("RetrieveOrderResponseGql")
			.build()
	}
}
