/*
 * Downloads calendar pricing entries for the stored language, formatted by
 * formatCountryCodeWithName(false), and saves them as JSON in the app-private file
 * calendar_pricing.json. The network call runs on the caller's dispatcher; only serializing and
 * writing move to Dispatchers.IO. Errors are not caught here and reach the caller.
 */
package com.ey.network.syncmanager.calender

import android.content.Context
import android.util.LruCache
import com.ey.common.extentions.formatCountryCodeWithName
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.calendar.CalendarPricingOndConfig
import com.ey.network.apiservice.AemContentService
import com.ey.network.syncmanager.routemap.DownloadTask
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarPricingDownloadTask(
    private val contentService: AemContentService,
    cache: LruCache<Any, Any>,
    private val preferences: SharedPreferencesUtils,
    private val fileManager: FileManager,) :
    DownloadTask {
    override suspend fun downloadAndUpdate() {
        val languageDb = preferences.getLanguage()
        val localeDb = preferences.getCountry()
        val lang=languageDb.formatCountryCodeWithName(false)
        val calendarPricing = contentService.getCalenderPricing(lang )
        withContext(Dispatchers.IO) {
            // Convert to JSON and store in file
            val type = Types.newParameterizedType(List::class.java, CalendarPricingOndConfig::class.java)
            val adapter = fileManager.moshi.adapter<List<CalendarPricingOndConfig>>(type)
            val jsonString = adapter.toJson(calendarPricing)
            // MODE_PRIVATE replaces any earlier file, so each run overwrites the last download.
            fileManager.context.openFileOutput("calendar_pricing.json", Context.MODE_PRIVATE).use { outputStream ->
                outputStream.write(jsonString.toByteArray())
            }
            }
    }
}
