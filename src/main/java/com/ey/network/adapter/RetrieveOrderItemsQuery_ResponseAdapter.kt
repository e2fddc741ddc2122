/*
 * Converts the retrieveOrderItems response JSON to and from RetrieveOrderItemsQuery values. A
 * required top-level object holds optional warnings and an optional list of journeys, and each
 * journey is reduced to a required id. Every nested object is read and written through
 * ObjectAdapter, which handles its braces, while the inner adapters handle only field names and
 * values in RESPONSE_NAMES order.
 */
package com.ey.network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.ey.network.RetrieveOrderItemsQuery

object RetrieveOrderItemsQuery_ResponseAdapter {
  object Data : Adapter<RetrieveOrderItemsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RetrieveOrderItemsQuery.Data {
      var _retrieveOrderItems: RetrieveOrderItemsQuery.RetrieveOrderItems? = null
      while (true) {
        // The loop consumes recognised names by index. Any other selectName result exits, leaving
        // unseen fields at null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _retrieveOrderItems =
              ObjectAdapter(RetrieveOrderItems, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If retrieveOrderItems never appeared, missingField raises an error, since Data requires
      // it.
      return RetrieveOrderItemsQuery.Data(
        retrieveOrderItems = _retrieveOrderItems ?: missingField(reader, "retrieveOrderItems")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RetrieveOrderItemsQuery.Data,
    ) {
      writer.name("retrieveOrderItems")
      ObjectAdapter(RetrieveOrderItems, false).toJson(writer, customScalarAdapters,
          value.retrieveOrderItems)
    }

    private val RESPONSE_NAMES: List<String> = listOf("retrieveOrderItems")
  }

  object RetrieveOrderItems : Adapter<RetrieveOrderItemsQuery.RetrieveOrderItems> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RetrieveOrderItemsQuery.RetrieveOrderItems {
      var _warnings: List<String>? = null
      var _journeys: List<RetrieveOrderItemsQuery.Journey>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _warnings = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Journeys arrive as an array of objects. ObjectAdapter wraps Journey for each element,
          // and nullable() lets a missing or null key yield null.
          1 -> _journeys = ObjectAdapter(Journey, false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RetrieveOrderItemsQuery.RetrieveOrderItems(
        warnings = _warnings,
        journeys = _journeys
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RetrieveOrderItemsQuery.RetrieveOrderItems,
    ) {
      // Both keys are always written, and a null list comes out as JSON null.
      writer.name("warnings")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.warnings)
      writer.name("journeys")
      ObjectAdapter(Journey, false).list().nullable().toJson(writer, customScalarAdapters,
          value.journeys)
    }

    /**
     * Branch 0 reads warnings and branch 1 reads journeys. Reordering this list without the
     * branches would put values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("warnings", "journeys")
  }

  object Journey : Adapter<RetrieveOrderItemsQuery.Journey> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RetrieveOrderItemsQuery.Journey {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A journey without id fails here rather than producing a partial object.
      return RetrieveOrderItemsQuery.Journey(
        id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RetrieveOrderItemsQuery.Journey,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
