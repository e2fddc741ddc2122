/*
 * Holds a FileManager and builds a Moshi instance with Kotlin reflection support, then creates a
 * JSON adapter for CalendarPricingConfig from it.
 */
package com.ey.resources.calender

import com.ey.common.files.FileManager
import com.ey.model.feature.calendar.CalendarPricingConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class CalendarProvider(
    val fileManager: FileManager
) {
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val adapter = moshi.adapter(CalendarPricingConfig::class.java)
}
