/*
 * Converts the getOrderData response JSON to and from GetOrderDataQuery values across three nested
 * levels. Data holds one required object. GetOrderData holds optional warnings, journeys and
 * travelers, and each journey is a typed object with a required id. Each inner adapter reads and
 * writes only names and values, and relies on ObjectAdapter to consume or emit the surrounding
 * braces, so every nested use goes through that wrapper.
 */
package com.ey.network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.ey.network.GetOrderDataQuery

object GetOrderDataQuery_ResponseAdapter {
  object Data : Adapter<GetOrderDataQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrderDataQuery.Data {
      var _getOrderData: GetOrderDataQuery.GetOrderData? = null
      while (true) {
        // selectName returns the matched index in RESPONSE_NAMES. Any other result ends the loop
        // and leaves unseen fields null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getOrderData = ObjectAdapter(GetOrderData, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The top-level object is required. If its key never appeared, missingField raises an error
      // instead of building Data.
      return GetOrderDataQuery.Data(
        getOrderData = _getOrderData ?: missingField(reader, "getOrderData")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderDataQuery.Data,
    ) {
      writer.name("getOrderData")
      ObjectAdapter(GetOrderData, false).toJson(writer, customScalarAdapters,
          value.getOrderData)
    }

    private val RESPONSE_NAMES: List<String> = listOf("getOrderData")
  }

  object GetOrderData : Adapter<GetOrderDataQuery.GetOrderData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrderDataQuery.GetOrderData {
      var _warnings: List<String>? = null
      var _journeys: List<GetOrderDataQuery.Journey>? = null
      // Unlike journeys, travelers stay untyped: AnyAdapter yields plain maps, lists or scalars
      // for each element.
      var _travelers: List<Any>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _warnings = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Each element is a full object, so Journey is wrapped in ObjectAdapter before list()
          // and nullable(). A missing or null journeys key gives null.
          1 -> _journeys = ObjectAdapter(Journey, false).list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _travelers = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderDataQuery.GetOrderData(
        warnings = _warnings,
        journeys = _journeys,
        travelers = _travelers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderDataQuery.GetOrderData,
    ) {
      writer.name("warnings")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.warnings)
      writer.name("journeys")
      // Mirrors the wrapping on the read side, so the written array holds objects that Journey can
      // parse back.
      ObjectAdapter(Journey, false).list().nullable().toJson(writer, customScalarAdapters,
          value.journeys)
      writer.name("travelers")
      AnyAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.travelers)
    }

    /**
     * The index order must match the when branches above: 0 is warnings, 1 is journeys, 2 is
     * travelers.
     */
    private val RESPONSE_NAMES: List<String> = listOf("warnings", "journeys", "travelers")
  }

  object Journey : Adapter<GetOrderDataQuery.Journey> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrderDataQuery.Journey {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A journey object without an id fails the parse, because Journey.id is non-null and is
      // checked with missingField.
      return GetOrderDataQuery.Journey(
        id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrderDataQuery.Journey,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
