/*
 * Describes the GetJourneyData GraphQL query for Apollo. The constructor takes the two required
 * variables, and serializeVariables writes them as JSON. adapter and rootField tell Apollo how to
 * read the reply into Data, which holds one GetJourneyData. equals and hashCode compare only
 * lastName and orderId, so two queries for the same search are equal.
 */
package com.ey.network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.ey.network.adapter.GetJourneyDataQuery_ResponseAdapter

class GetJourneyDataQuery(
  val lastName: String,
  val orderId: String
) : Query<GetJourneyDataQuery.Data> {
  override fun name(): String = "GetJourneyData"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The keys written here must match the $lastName and $orderId variables in OPERATION_DOCUMENT,
    // and both values are non-null to fit String! there.
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, lastName)
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, orderId)
  }

  /**
   * Parsing goes to the generated response adapter; false tells ObjectAdapter not to buffer the
   * object before reading it.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(GetJourneyDataQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.ey.network.type.Query.type
  )
    .selections(selections = com.ey.network.selections.GetJourneyDataQuerySelections.rootFields)
    .build()

  override fun toString(): String {
    return "GetJourneyDataQuery(lastName=$lastName, orderId=$orderId)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetJourneyDataQuery) return false
    if (lastName != other.lastName) return false
    if (orderId != other.orderId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = lastName.hashCode()
    // Mixes the hashes the same way equals compares the fields; for example, hashes 2 and 5 give
    // 31*2+5 = 67.
    result = 31 * result + orderId.hashCode()
    return result
  }

  class Data(
    val getJourneyData: GetJourneyData
  ) : Query.Data {
    override fun toString(): String {
      return "Data(getJourneyData=$getJourneyData)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (getJourneyData != other.getJourneyData) return false

      return true
    }

    override fun hashCode(): Int {
      return getJourneyData.hashCode()
    }
  }

  /**
   * journeys is typed List<Any>?, so its elements reach callers untyped.
   */
  class GetJourneyData(
    val warnings: List<String>?,
    val journeys: List<Any>?
  ) {
    override fun toString(): String {
      return "GetJourneyData(warnings=$warnings, journeys=$journeys)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetJourneyData) return false
      if (warnings != other.warnings) return false
      if (journeys != other.journeys) return false

      return true
    }

    override fun hashCode(): Int {
      // Either list may be null, and Kotlin's hashCode on a null value returns 0, so a reply with
      // missing lists still hashes.
      var result = warnings.hashCode()
      result = 31 * result + journeys.hashCode()
      return result
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f10d929d3c31ca77dc4873006221fd67ce437e65828a2a030e1abe6b71fdafa7"

    /**
     * ${'$'} yields a literal dollar sign, which keeps the GraphQL variables out of Kotlin string
     * templates; the joined text passes both variables inside one input object.
     */
    val OPERATION_DOCUMENT: String =
        ("query GetJourneyData(${'$'}lastName: String!, ${'$'}orderId: String!) { getJourneyData(input: { lastName: ${'$'}lastName" +
            " orderId: ${'$'}orderId } ) { warnings journeys } }")
  }
}
