package com.ixrerex.android.etihad.presentation.ui.search.components

import android.content.Context
import android.util.LruCache
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.search.PaxTypeData
import com.ey.resources.DangerousGoodsResourceProvider
import com.ey.resources.GeoLocationProvider
import com.ey.resources.GlobalConfigProvider
import com.ey.resources.LocalizedStringProvider
import com.ey.resources.ReferenceDataProvider
import com.ey.resources.ResourceKit
import com.ey.resources.ResourceProvider
import com.ey.resources.SeatMapResourceProvider
import com.ey.resources.SettingsProvider
import com.ey.resources.calender.CalendarProvider
import com.ey.resources.routemap.AirportRouteMapProvider
import com.ixrerex.android.etihad.config.EyBuildConfigurationImpl
import com.squareup.moshi.Moshi
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The passenger limits of the search: at most nine passengers besides infants, never more infants
 * than adults, at least one adult; removing an adult takes surplus infants with it.
 */
@RunWith(RobolectricTestRunner::class)
class ShowPaxListTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    private val adults = PaxTypeData("ADT", "lang_key_adt", "lang_key_adt_desc")
    private val children = PaxTypeData("CHD", "lang_key_chd", "lang_key_chd_desc")
    private val infants = PaxTypeData("INF", "lang_key_inf", "lang_key_inf_desc")
    private val updates = mutableListOf<Map<String, Int>>()

    private fun resourceKit(): ResourceKit {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = SharedPreferencesUtils(context.getSharedPreferences("pax-test", Context.MODE_PRIVATE))
        val files = FileManager(context, Moshi.Builder().build())
        val config = EyBuildConfigurationImpl()
        return ResourceKit(
            context, LocalizedStringProvider(context, null, "", prefs), ResourceProvider(context),
            AirportRouteMapProvider(LruCache(4), prefs, files), SettingsProvider(context), config, prefs,
            GeoLocationProvider(context), DangerousGoodsResourceProvider(context), CalendarProvider(files),
            GlobalConfigProvider(files, context, config), ReferenceDataProvider(files, context, prefs),
            SeatMapResourceProvider(context),
        )
    }

    private fun show(counts: Map<String, Int>) {
        val kit = resourceKit()
        compose.setContent {
            ShowPaxList(
                paxCounts = counts.toMutableMap(),
                paxType = listOf(adults, children, infants),
                resourceKit = kit,
                onShowOtherPassengerChange = {},
                onUpdatePaxCounts = { updates += it },
                onTotalPassengerCount = {},
            )
        }
    }

    private fun tap(tag: String, row: Int) = compose.onAllNodesWithTag(tag)[row].performClick()

    @Test
    fun nineTravellersAndOneInfantPerAdultAreTheCeiling() {
        show(mapOf("lang_key_adt" to 5, "lang_key_chd" to 4, "lang_key_inf" to 5))
        tap("PaxCabinPlusButton", 0)
        tap("PaxCabinPlusButton", 1)
        tap("PaxCabinPlusButton", 2)
        assertEquals(emptyList<Map<String, Int>>(), updates)
    }

    @Test
    fun theLastAdultStays() {
        show(mapOf("lang_key_adt" to 1))
        tap("PaxCabinMinusButton", 0)
        assertEquals(emptyList<Map<String, Int>>(), updates)
    }

    @Test
    fun removingAnAdultTakesASurplusInfantAlong() {
        show(mapOf("lang_key_adt" to 2, "lang_key_inf" to 2))
        tap("PaxCabinMinusButton", 0)
        assertEquals(listOf(mapOf("lang_key_adt" to 1, "lang_key_inf" to 1)), updates)
    }
}
