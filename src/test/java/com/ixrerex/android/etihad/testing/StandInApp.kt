/*
 * Joins the app's data layer by hand over a StandInBackend on a free port, an in-memory Room
 * database and a private SharedPreferences file, for Robolectric tests. The back end and database
 * start as soon as the object is built, while Retrofit, the repositories and ResourceKit are lazy
 * and built on first use, all sharing the same preferences, database and Moshi. The helpers check
 * a booking in, add trips and read the trip list, each by collecting the last emission of a
 * repository flow under runBlocking, and awaitMain polls the main looper for view-model results.
 * close flushes Compose snapshot state and the main looper before the database and back end stop.
 */
package com.ixrerex.android.etihad.testing

import android.content.Context
import android.os.Looper
import android.util.LruCache
import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ey.cache.roomdb.EyDatabase
import com.ey.di.storage.db.repository.CheckInCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ey.common.LogoutUtil
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.AddTripRequest
import com.ey.model.feature.trips.request.ListTripRequest
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.Trip
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.SessionApiService
import com.ey.network.interceptor.SessionInterceptor
import com.ey.network.session.SessionManager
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
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.config.EyBuildConfigurationImpl
import com.ixrerex.android.etihad.data.repository_impl.checkin.CheckInRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.trips.TripRepositoryImpl
import com.ixrerex.android.etihad.standin.StandInBackend
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Duration
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The app's data layer joined by hand (as the Hilt graph joins it) over the stand-in back end, an
 * in-memory database and test preferences, for tests of the logic part. Call [close] when done.
 */
class StandInApp : AutoCloseable {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The same SharedPreferences file backs both SharedPreferencesUtils and the LogoutUtil given
     * to the session layer, so the two read and write one store.
     */
    val prefs = context.getSharedPreferences("logic_test", Context.MODE_PRIVATE)
    val preferences = SharedPreferencesUtils(prefs)
    /**
     * Port 0 lets the back end take any free port; apiBase reads the actual port back through
     * port() on each access.
     */
    val backend: StandInBackend = StandInBackend.start(0)
    /**
     * allowMainThreadQueries lets DAO calls made straight from the test thread, such as findByPnr,
     * run without Room rejecting them.
     */
    val db: EyDatabase = Room.inMemoryDatabaseBuilder(context, EyDatabase::class.java).allowMainThreadQueries().build()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    val apiBase: String get() = "http://localhost:${backend.port()}/api/"

    /** The API Retrofit: session tokens fetched and refreshed by the session interceptor. */
    val apiRetrofit: Retrofit by lazy {
        // The session API gets a plain client with no interceptor, so fetching or refreshing a
        // session never passes through SessionInterceptor itself.
        val sessionApi = RetrofitClient(apiBase, OkHttpClient(), moshi).buildRetrofit()
            .create(SessionApiService::class.java)
        val logoutUtil = LogoutUtil(
            prefs, db.getTripEntityDao(), db.getFlightStatusEntityDao(), db.getBoardingPassEntityDao(),
            db.getProfileEntityDao(), db.getNotificationsEntityDao()
        )
        // Only this client carries SessionInterceptor, and every service created from apiRetrofit
        // goes through it.
        val client = OkHttpClient.Builder()
            .addInterceptor(SessionInterceptor(SessionManager(preferences, { sessionApi }, logoutUtil)))
            .build()
        RetrofitClient(apiBase, client, moshi).buildRetrofit()
    }

    val tripRepository: TripRepositoryImpl by lazy {
        TripRepositoryImpl(apiRetrofit.create(com.ey.network.apiservice.TripApiService::class.java),
            apiRetrofit.create(com.ey.network.apiservice.DigitalApiService::class.java))
    }

    val resourceKit: ResourceKit by lazy {
        // FileManager gets its own Moshi without the Kotlin reflection adapter, unlike the one
        // used for network parsing.
        val fileManager = FileManager(context, Moshi.Builder().build())
        val buildConfig = EyBuildConfigurationImpl()
        ResourceKit(
            context,
            LocalizedStringProvider(context, null, "prod", preferences),
            ResourceProvider(context),
            AirportRouteMapProvider(LruCache(10), preferences, fileManager),
            SettingsProvider(context),
            buildConfig,
            preferences,
            GeoLocationProvider(context),
            DangerousGoodsResourceProvider(context),
            CalendarProvider(fileManager),
            GlobalConfigProvider(fileManager, context, buildConfig),
            ReferenceDataProvider(fileManager, context, preferences),
            SeatMapResourceProvider(context),
        )
    }

    val checkInRepository: CheckInRepositoryImpl by lazy {
        CheckInRepositoryImpl(apiRetrofit.create(com.ey.network.apiservice.CheckInApiService::class.java))
    }

    /** The check-in view model as the Hilt graph builds it. */
    fun checkInViewModel(): CheckInViewModel {
        // One AdobePageTracker instance is shared by the event tracker's global data provider and
        // the view model itself.
        val pageTracker = AdobePageTracker()
        return CheckInViewModel(
            AncillaryRepositoryImpl(apiRetrofit.create(com.ey.network.apiservice.AncillaryServices::class.java)),
            CheckInCacheRepositoryImpl(db.getBoardingPassEntityDao()),
            checkInRepository,
            resourceKit,
            AdobeEventTracker(AdobeGlobalDataProvider(preferences) { pageTracker }),
            TripCacheRepositoryImpl(db.getTripEntityDao()),
            pageTracker,
        )
    }

    /** Checks in every traveller of [pnr]'s first journey on the stand-in; gives that journey. */
    fun checkedIn(pnr: String, lastName: String): Journey {
        // The !! chain throws at once if the journey response lacks any level, so a booking the
        // back end does not know fails the caller here.
        val journey = runBlocking { checkInRepository.getJourneyData(lastName, pnr).last() }
            .data!!.data!!.getJourneyData!!.journeys!!.first()
        // processCheckIn returning null becomes an exception through !!; the check-in result
        // itself is not inspected, only that its flow completes.
        runBlocking { checkInRepository.processCheckIn(journey.id!!, true)!!.last() }
        return journey
    }

    /** Runs the main looper until [done] (15 s at most). */
    fun awaitMain(done: () -> Boolean) {
        // The deadline is wall-clock time and each round sleeps 20 ms, so the loop runs at most
        // about 750 rounds while also advancing the looper's clock 20 ms per round.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // done is checked once more after the loop, so a condition met on the last round still
        // passes and an unmet one fails the test with "timed out".
        assertTrue("timed out", done())
    }

    /** Adds the bookings (record locator to last name) to this device's trip list. */
    suspend fun addTrips(vararg bookings: Pair<String, String>) {
        // Bookings are added one at a time in argument order; the first that does not end in
        // Success stops the rest with an IllegalStateException naming its record locator.
        bookings.forEach { (pnr, lastName) ->
            val added = tripRepository.addTrip(AddTripRequest(lastName, pnr)).last()
            check(added is Resource.Success) { "adding $pnr: ${added.message}" }
        }
    }

    /** Adds the bookings, then reads this device's trip list back as the app does. */
    suspend fun tripsOf(vararg bookings: Pair<String, String>): List<Trip> {
        addTrips(*bookings)
        // A missing data object or trips list gives an empty list rather than failing.
        return tripRepository.listTripApi(ListTripRequest()).last().data?.data?.trips.orEmpty()
    }

    /** Hands on the Compose states written outside a composition, so later Compose tests get idle, then closes. */
    override fun close() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        // The database and back end stop only after the looper has been idled, so work still
        // queued on it runs before they close.
        db.close()
        backend.stop()
    }
}
