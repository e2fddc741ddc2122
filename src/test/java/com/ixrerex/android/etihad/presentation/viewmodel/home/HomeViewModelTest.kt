/*
 * Builds a HomeViewModel from the same kinds of dependencies the Hilt component uses, on
 * StandInApp's back end and database, and checks the dashboard jobs that feed its view state. Each
 * test calls one entry point and pumps the main looper until the expected field of viewState is
 * filled, because the view model works on Main and IO. One test signs a member in through
 * StandInAccountGraph and hands that graph's preferences, profile repository and public cache to
 * the view model. The promotion-window rule is checked directly through the companion's
 * filterPromotionalBanners with banners dated relative to now. The last test checks how smart
 * recommendations without a link get one built from a label template.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ey.base.GlobalConfigHelper
import com.ey.common.NetworkUtils
import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.BannerDynamicPricingCacheRepositoryImpl
import com.ey.di.storage.db.repository.CheckInCacheRepositoryImpl
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.HomeBannerCacheRepositoryImpl
import com.ey.di.storage.db.repository.NotificationsCacheRepositoryImpl
import com.ey.di.storage.db.repository.PublicCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.ey.model.feature.home.SmartRecommendation
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.AncillaryServices
import com.ey.network.apiservice.CheckInApiService
import com.ey.network.apiservice.CoreBenefitsApiService
import com.ey.network.apiservice.DeviceApiService
import com.ey.network.apiservice.GlobalConfigApiService
import com.ey.network.apiservice.HomeApiService
import com.ey.network.apiservice.LoginApiService
import com.ey.network.apiservice.ProfileApiService
import com.ey.network.apiservice.SessionApiService
import com.ey.network.apiservice.TripApiService
import com.ey.network.apiservice.UserBenefitsApiService
import com.ey.network.deviceregistration.DeviceRegistrationManager
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.home.HomeRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.login.LoginAuthRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.search.GlobalConfigRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.settings.profile.ProfileRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.testing.StandInApp
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import okhttp3.OkHttpClient
import org.json.JSONObject
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The home dashboard's content job (banners of the site edition and the deals from the origin
 * airport, over the stand-in back end) and the promotion-window rule its banners pass through.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private lateinit var app: StandInApp

    @Before
    fun setUp() {
        app = StandInApp()
        // the device is online (its active network reaches the internet)
        val connectivity = app.context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the active network, the one whose connectivity the
        // device reports.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() = app.close()

    /**
     * HomeViewModel joined as the Hilt component joins it, on the stand-in back end; the member's
     * parts ([preferences], [profileRepository], [publicCache]) may come from a signed-in graph.
     */
    private fun viewModel(
        preferences: SharedPreferencesUtils = app.preferences,
        profileRepository: ProfileRepository? = null,
        publicCache: PublicCacheRepository = PublicCacheRepositoryImpl(app.db.getBaseStringEntityDao(), app.db.getProfileEntityDao()),
    ): HomeViewModel {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val aem = RetrofitClient(app.apiBase.replace("/api/", "/aem/"), OkHttpClient(), moshi).buildRetrofit()
        val api = app.apiRetrofit
        val db = app.db
        val pageTracker = AdobePageTracker()
        val flightStatusCache = FlightStatusCacheRepositoryImpl(db.getFlightStatusEntityDao())
        val baggageCache = BaggageStatusCacheRepositoryImpl(db.getBaggageStatusEntityDao())
        // The arguments are passed by position in the constructor's order, so any change to that
        // signature must be mirrored here; a signed-in caller's profile repository replaces the
        // default one.
        return HomeViewModel(
            app.resourceKit,
            TripCacheRepositoryImpl(db.getTripEntityDao()),
            app.tripRepository,
            HomeRepositoryImpl(
                aem.create(HomeApiService::class.java), api.create(TripApiService::class.java),
                api.create(CheckInApiService::class.java)
            ),
            flightStatusCache,
            preferences,
            NetworkUtils(app.context),
            TripStoreManager(app.resourceKit, flightStatusCache, baggageCache),
            publicCache,
            HomeBannerCacheRepositoryImpl(db.getHomeBannerEntityDao()),
            GlobalConfigRepositoryImpl(aem.create(GlobalConfigApiService::class.java)),
            GlobalConfigHelper(app.resourceKit),
            baggageCache,
            BannerDynamicPricingCacheRepositoryImpl(db.getBannerDynamicPricingEntityDao()),
            AdobeEventTracker(AdobeGlobalDataProvider(app.preferences) { pageTracker }),
            profileRepository ?: ProfileRepositoryImpl(
                api.create(ProfileApiService::class.java), aem.create(CoreBenefitsApiService::class.java),
                api.create(UserBenefitsApiService::class.java), app.preferences
            ),
            NotificationsCacheRepositoryImpl(db.getNotificationsEntityDao()),
            CheckInCacheRepositoryImpl(db.getBoardingPassEntityDao()),
            LoginAuthRepositoryImpl(api.create(LoginApiService::class.java), api.create(SessionApiService::class.java)),
            DeviceRegistrationRepository(
                DeviceRegistrationManager(api.create(DeviceApiService::class.java), app.preferences), app.preferences
            ),
            AncillaryRepositoryImpl(api.create(AncillaryServices::class.java)),
        )
    }

    /** Runs the main looper until [done] holds (the view model works on Main and IO). */
    @Test
    fun dayOfTravelShowsTheNearestUpcomingTripOfTheCachedOnes() {
        runBlocking {
            val trips = app.tripsOf("R4TNWB" to "Meyer", "P9LDZC" to "Smith", "K7QX2M" to "Haddad")
            // Collecting the save flow to its last emission makes sure the trips are stored before
            // the view model reads the trip cache.
            TripCacheRepositoryImpl(app.db.getTripEntityDao()).saveTrips(trips).last()
        }
        val viewModel = viewModel()

        viewModel.getDayOfTravelTrips(false)
        app.awaitMain { !viewModel.viewState.value.dayOfTravelList.isNullOrEmpty() }

        val dayOfTravel = viewModel.viewState.value.dayOfTravelList.orEmpty()
        // K7QX2M is the booking with check-in open and R4TNWB departs weeks later, so the first
        // day-of-travel entry is expected to be K7QX2M.
        assertEquals("K7QX2M", dayOfTravel.first().pnr)
        assertEquals("Haddad", dayOfTravel.first().lastName)
    }

    @Test
    fun aSignedInMembersProfileIsCachedAndGreetsThemByName() {
        // use closes the graph even when an assertion fails, stopping its backend and clearing its
        // database and preferences.
        StandInAccountGraph().use { graph ->
            graph.signIn("omar.haddad@example.com")
            // The view model gets the signed-in graph's preferences, profile repository and public
            // cache, so the profile call runs with that member's session.
            val viewModel = viewModel(graph.prefs, graph.profileRepository, graph.publicCacheRepository)

            viewModel.callProfileApiAndInsert()
            app.awaitMain { viewModel.viewState.value.userFirstName != null }

            assertEquals("Omar", viewModel.viewState.value.userFirstName)
            assertEquals("Haddad", viewModel.viewState.value.userLastName)
            // The profile is inserted into the graph's database, which holds exactly one profile
            // row afterwards.
            assertEquals(1, graph.db.getProfileEntityDao().getProfile().size)
        }
    }

    @Test
    fun homePageContentShowsTheEditionsBannersAndTheDealsFromTheAirport() {
        val viewModel = viewModel()

        viewModel.fetchHomePageContent("en", "AUH", "ae")
        // Deals and banners arrive separately, so the test waits until both fields are set before
        // reading the state.
        app.awaitMain {
            viewModel.viewState.value.homePageDealResponse != null &&
                viewModel.viewState.value.homePageGlobalBannerListForUIUpdate != null
        }

        val state = viewModel.viewState.value
        // the fallback banner (the stopover one) is left out while others are running
        assertEquals(listOf("summer-sale", "uae-residents"), state.homePageGlobalBannerListForUIUpdate?.map { it.bannerKey })
        assertEquals("AUH", state.homePageDealResponse?.originCode)
        assertTrue(state.homePageDealResponse?.dealsCards.orEmpty().isNotEmpty())
        // the shown banners are kept for a start without network
        app.awaitMain { app.db.getHomeBannerEntityDao().getByBannerTypeKey("global_banner") != null }
        assertTrue(app.db.getHomeBannerEntityDao().getByBannerTypeKey("global_banner")?.value.orEmpty().contains("summer-sale"))
    }

    /**
     * Builds a banner by position: the key comes first and the fallback flag twelfth, and the end
     * date is passed before the start date.
     */
    private fun banner(key: String, start: String? = null, end: String? = null, fallback: Boolean = false) =
        HomePageGlobalBannerResponse.Item(
            key, null, null, null, null, null, null, null, null, null, null, fallback, null, null, null, null,
            end, start, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            dynamicPricingDepartureDate = null, dynamicPricingReturnDate = null,
        )

    /**
     * Produces a timestamp with milliseconds and a colon-separated offset, shifted by the given
     * number of days from now.
     */
    private fun daysFromNow(days: Long) =
        OffsetDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))

    @Test
    fun bannersOutsideTheirPromotionWindowAreDroppedAndFallbacksShowOnlyAlone() {
        val running = banner("running", start = daysFromNow(-1), end = daysFromNow(1))
        val notYet = banner("not-yet", start = daysFromNow(1))
        val over = banner("over", end = daysFromNow(-1))
        val open = banner("open")
        val fallback = banner("fallback", start = daysFromNow(-1), fallback = true)

        // running's window contains now, notYet starts tomorrow, over ended yesterday and open has
        // no bounds; so running and open stay, and the fallback is dropped because others are
        // running.
        assertEquals(
            listOf("running", "open"),
            HomeViewModel.filterPromotionalBanners(listOf(running, notYet, over, open, fallback)).map { it.bannerKey }
        )
        // with nothing else running, the fallback banners are shown
        assertEquals(
            listOf("fallback"),
            HomeViewModel.filterPromotionalBanners(listOf(notYet, over, fallback)).map { it.bannerKey }
        )
    }

    @Test
    fun manageItemsWithoutALinkGetTheLabelsLinkOnTheSiteOfTheirKindWithTheTripFilledIn() {
        val viewModel = viewModel()
        viewModel.deepLinkPnr = "K7QX2M"
        viewModel.deepLinkLastName = "Haddad"
        val labels = JSONObject(
            mapOf(
                "ancillaries.EXTRA_SEAT.linkURL" to "{base}/seats?pnr={pnr}&ln={lastName}{unknown}",
                "ancillaries.EXTRA_BAG.linkURL" to "{base}/bags?pnr={pnr}",
            )
        )
        val seat = SmartRecommendation(category = "Seat", nbaKey = "EXTRA_SEAT")
        val bag = SmartRecommendation(category = "Baggage", nbaKey = "EXTRA_BAG")
        val linked = SmartRecommendation(nbaKey = "LOUNGE", deeplinkUrl = "https://lounge.example/kept")

        // {pnr} and {lastName} are filled from the deep-link fields, {base} is chosen by category
        // and by the last argument, and unknown placeholders such as {unknown} are removed.
        viewModel.processSmartRecommendations(arrayListOf(seat, bag, linked), labels, true)

        // a seat of a trip in its check-in window goes to the check-in site, anything else to booking
        assertEquals("https://digital.airline.example/onlinecheckin/seats?pnr=K7QX2M&ln=Haddad", seat.deeplinkUrl)
        assertEquals("https://digital.airline.example/book/bags?pnr=K7QX2M", bag.deeplinkUrl)
        // An item that already has a deep link keeps it unchanged.
        assertEquals("https://lounge.example/kept", linked.deeplinkUrl)

        val seatOutsideTheWindow = SmartRecommendation(category = "Seat", nbaKey = "EXTRA_SEAT")
        // Passing false makes even a Seat item use the booking base rather than the check-in one.
        viewModel.processSmartRecommendations(arrayListOf(seatOutsideTheWindow), labels, false)
        assertEquals("https://digital.airline.example/book/seats?pnr=K7QX2M&ln=Haddad", seatOutsideTheWindow.deeplinkUrl)
    }
}
