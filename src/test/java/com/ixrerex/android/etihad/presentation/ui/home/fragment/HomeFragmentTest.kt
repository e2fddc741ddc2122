package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ixrerex.android.etihad.presentation.ui.homeFragment
import com.ixrerex.android.etihad.presentation.ui.tapShown
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import org.junit.After
import com.ixrerex.android.etihad.host.StartHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.checkInOnTheStandIn
import com.ixrerex.android.etihad.presentation.ui.nodes
import com.ixrerex.android.etihad.presentation.ui.pullDown
import com.ixrerex.android.etihad.presentation.ui.tapNode
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Test
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.scrollTo
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The home dashboard as the app opens it for a guest on a device that is online: the stand-in's
 * banners and deals past the loading shimmer, and after a booking is added and the user pulls the
 * list down, the card of the upcoming trip, and after its check-in elsewhere and another pull, its
 * manage link; a banner without dynamic pricing opens its page, a deal card the fare calendar
 * headed by the deal's city and the passengers; the soft-update bar only when the store has a
 * newer version than the installed one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    @After
    fun handOnStates() {
        // The view model's states were written outside any composition: hand the changes on
        // before the next test composes.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the dashboard's soft-update bar shows (its icon). */
    private fun softUpdateShown() = nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Info Icon") == true }

    @Test
    fun aNewerVersionInTheStoreShowsTheSoftUpdateOnTheDashboard() {
        StartHost().use { host ->
            // the remote configuration names a newer version than the installed one (2000027)
            val request = URL("http://localhost:${URL(BuildConfig.AEM_BASE_URL).port}/firebase/standin/remote-config").openConnection() as HttpURLConnection
            request.requestMethod = "POST"
            request.doOutput = true
            request.outputStream.use { it.write("""{"latest_version_code":"2000030"}""".toByteArray()) }
            assertEquals(204, request.responseCode)
            val home = host.openHome()
            // the notice's message and action are the remote config's update_available_title and _text
            val texts = host.awaitTexts(home, 3000) { softUpdateShown() && it.contains("Update") }
            assertTrue(texts.toString(), softUpdateShown() && texts.contains("A new version of the app is available"))
            // its action opens the app's page in the store
            host.tap(home, "Update")
            assertEquals("https://play.google.com/store/apps/details?id=${host.app.packageName}", shadowOf(host.app).nextStartedActivity?.dataString)
        }
    }

    @Test
    fun showsTheBannersAndDealsThenTheAddedTripAfterAPullToRefresh() {
        StartHost().use { host ->
            val home = host.openHome()
            val banners = host.awaitTexts(home) { t -> t.contains("Summer sale") && t.contains("See all deals") }
            listOf("Summer sale", "London", "From AED 4195", "See all deals").forEach { assertTrue("$it in $banners", banners.contains(it)) }
            assertTrue(banners.none { it == "Upcoming trip" })
            // the installed version is the store's latest: no soft update
            assertFalse(softUpdateShown())

            // the booking K7QX2M / Haddad is added (the home view model is the app's add-trip view model)
            home.homeFragment.homeViewModel.addTrip("Haddad", "K7QX2M")
            host.awaitTexts(home, 3000) { false }

            host.pullDown(home)

            // the stand-in's AUH-LHR flight of K7QX2M, departing 30 h from now, 7 h 55 min long, open for check-in
            val texts = host.awaitTexts(home) { t -> t.contains("Upcoming trip") }
            listOf("Upcoming trip", "EY 11", "7h 55m", "Check in").forEach { assertTrue("$it in $texts", texts.contains(it)) }

            // the booking is checked in elsewhere (the stand-in's check-in) while the app runs: the next pull shows it
            checkInOnTheStandIn("K7QX2M")
            host.pullDown(home)
            val checkedIn = host.awaitTexts(home) { t -> t.contains("Manage trip") }
            assertTrue(checkedIn.toString(), checkedIn.contains("Manage trip") && !checkedIn.contains("Check in"))
        }
    }

    @Test
    fun aDealCardOpensTheFareCalendarOfItsCityAndAnUnpricedBannerItsPage() {
        StartHost().use { host ->
            val home = host.openHome()
            val homeFragment = home.homeFragment
            // the hero fares have reached the banners (Summer sale's)
            host.awaitTexts(home) { homeFragment.homeViewModel.viewState.value.homePageGlobalBannerList.orEmpty().any { it.isCalendarOpen } }
            // the first deal card's picture: the calendar to London, headed by the city and the passengers
            host.tapShown("the first deal card") { listOfNotNull(nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("destinationBannerImage") }.parent) }
            host.awaitShown { "London · 1 Passenger" in it }.let { assertTrue("$it", "London · 1 Passenger" in it) }
            home.onBackPressedDispatcher.onBackPressed()
            host.tapNode("Residents' fares")
            assertTrue(generateSequence { shadowOf(host.app).nextStartedActivity }.any { it.getStringExtra("WV_REQ_URL")?.endsWith("/web/deals/residents") == true })
        }
    }

    @Test
    fun aOneWayDealOpensAOneWayCalendarOnItsDepartureDate() {
        StartHost().use { host ->
            val home = host.openHome()
            val homeFragment = home.homeFragment
            host.awaitShown { "Sydney" in it }
            // the Sydney deal (One way - Economy, no return date from the stand-in), its page brought into view: its picture
            val deals = homeFragment.homeViewModel.viewState.value.homePageDealResponse?.dealsCards.orEmpty()
            host.tapDeal(home, "Sydney")
            val departure = deals.first { it.cityName == "Sydney" }.departureDate
            val texts = host.awaitShown { "Sydney · 1 Passenger" in it }
            // the calendar's only date is the deal's departure: no return
            val dates = texts.filter { Regex("\\d{2} \\w{3} \\d{4}").matches(it) }
            assertEquals("$texts", listOf(LocalDate.parse(departure).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()))), dates)
        }
    }
}

/** The user brings the deal card of [city] on [home] into view and taps its picture. */
fun StartHost.tapDeal(home: HomeActivity, city: String) {
    scrollTo(city, home.homeFragment.homeViewModel.viewState.value.homePageDealResponse?.dealsCards.orEmpty().indexOfFirst { it.cityName == city })
    tapShown("the $city deal card") {
        // the deals' pager (the banners' pictures are described alike): its cards' cities and pictures, in order
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val pager = generateSequence(nodes().first { city in shownTexts(listOf(it)) }) { it.parent }.first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.all()
        val cities = pager.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "destinationBannerCityNameFieldText" }
        val pictures = pager.filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("destinationBannerImage") }
        listOfNotNull(pictures.getOrNull(cities.indexOfFirst { city in shownTexts(listOf(it)) }))
    }
}
