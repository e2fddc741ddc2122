/*
 * Collects every state of PaxClassRepositoryImpl.loadPaxData. With no passenger_cabin_info.json in
 * filesDir, the bundled asset is read. When the file is present it is read instead, its routeRules
 * limit the passenger types, and unreadable content ends in Resource.Error. The file is deleted
 * after each test so the next one starts from the bundled data.
 */
package com.ixrerex.android.etihad.data.repository_impl.search

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ey.common.files.FileManager
import com.ey.model.api.Resource
import com.ey.model.feature.search.PaxClassData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The passenger and cabin options of the flight search (bundled, or the downloaded copy). */
@RunWith(RobolectricTestRunner::class)
class PaxClassRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * KotlinJsonAdapterFactory lets Moshi map JSON onto the Kotlin model classes by reflection.
     */
    private val repository =
        PaxClassRepositoryImpl(FileManager(context, Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
    private val downloaded = File(context.filesDir, "passenger_cabin_info.json")

    @After
    fun tearDown() {
        downloaded.delete()
    }

    /**
     * toList waits for the flow to complete, so the first element is the opening state and the
     * last is the outcome.
     */
    private fun load(): List<Resource<PaxClassData>> = runBlocking { repository.loadPaxData().toList() }

    @Test
    fun theBundledOptionsLoadAfterTheLoadingState() {
        val states = load()

        assertTrue(states.first() is Resource.Loading)
        val data = (states.last() as Resource.Success).data!!
        assertEquals(listOf("ADT", "CHD", "INF"), data.paxType.map { it.code })
        assertTrue(data.cabinClasses.isNotEmpty())
    }

    @Test
    fun passengerTypesNoRouteRuleAllowsAreLeftOutAndAnUnreadableFileIsAnError() {
        // The copy starts from the bundled asset so every other field stays valid. It adds a YTH
        // passenger type and one rule with empty countryCodes that allows ADT and CHD.
        val bundled = JSONObject(context.assets.open("passenger_cabin_info.json").bufferedReader().readText())
        bundled.getJSONArray("paxType").put(JSONObject(mapOf("code" to "YTH", "languageKey" to "youth", "description" to "Youth")))
        bundled.put("routeRules", JSONArray().put(JSONObject(mapOf("countryCodes" to JSONArray(), "passengerTypes" to JSONArray(listOf("ADT", "CHD"))))))
        downloaded.writeText(bundled.toString())

        // The rule removes YTH, and also INF, which is bundled but not listed, leaving ADT and
        // CHD.
        assertEquals(listOf("ADT", "CHD"), (load().last() as Resource.Success).data!!.paxType.map { it.code })

        // The JSON stops after a key, so the load cannot parse it.
        downloaded.writeText("{\"paxType\": ")
        assertTrue(load().last() is Resource.Error)
    }
}
