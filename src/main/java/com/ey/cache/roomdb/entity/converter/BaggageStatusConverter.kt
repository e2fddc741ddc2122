/*
 * Builds a Moshi adapter for BaggageSegment with Kotlin reflection support and exposes it as a
 * plain field for reading and writing JSON.
 */
package com.ey.cache.roomdb.entity.converter

import com.ey.model.feature.home.response.BaggageSegment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class BaggageStatusConverter {

	@JvmField
	val baggageSegmentAdapter: JsonAdapter<BaggageSegment> =
		Moshi.Builder()
			.add(KotlinJsonAdapterFactory())
			.build().adapter(BaggageSegment::class.java)
}
