/*
 * Builds a Moshi adapter for Profile with Kotlin reflection support, exposed as a plain field for
 * turning profiles into JSON and back.
 */
package com.ey.cache.roomdb.entity.converter

import com.ey.model.feature.settings.profile.Profile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ProfileConverter {

	@JvmField
	val profileAdapter: JsonAdapter<Profile> =
		Moshi.Builder()
			.add(KotlinJsonAdapterFactory())
			.build().adapter(Profile::class.java)

}
