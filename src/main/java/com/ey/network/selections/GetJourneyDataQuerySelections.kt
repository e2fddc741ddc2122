/*
 * Describes, as Apollo compiled fields, the selection set of a getJourneyData query. It has one
 * non-null root field whose single argument is an object built from the lastName and orderId
 * variables. That field selects a warnings list of strings and a journeys list of raw JSON
 * objects. rootFields reads replyFields while it is built, so replyFields must stay declared above
 * it.
 */
package com.ey.network.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.ey.network.type.GraphQLString
import com.ey.network.type.JSONObject
import com.ey.network.type.JourneysListReplyGql
import com.ey.network.type.Query

internal object GetJourneyDataQuerySelections {
    /**
     * Journeys come back as untyped JSON objects, so no sub-fields are selected under them.
     */
    private val replyFields = listOf(
        CompiledField.Builder(
            name = "warnings",
            type = CompiledListType(GraphQLString.type.notNull())
        ).build(),
        CompiledField.Builder(
            name = "journeys",
            type = CompiledListType(JSONObject.type.notNull())
        ).build()
    )

    internal val rootFields = listOf(
        CompiledField.Builder(
            name = "getJourneyData",
            type = JourneysListReplyGql.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.getJourneyDataArgument)
                        .value(
                            mapOf(
                                "lastName" to CompiledVariable("lastName"),
                                "orderId" to CompiledVariable("orderId")
                            )
                        )
                        .build()
                )
            )
            .selections(replyFields)
            .build()
    )
}
