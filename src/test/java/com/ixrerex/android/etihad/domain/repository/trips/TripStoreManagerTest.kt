package com.ixrerex.android.etihad.domain.repository.trips

import android.content.Context
import android.util.LruCache
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ey.cache.roomdb.EyDatabase
import com.ey.common.LogoutUtil
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryImpl
import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.AddTripRequest
import com.ey.model.feature.trips.request.ListTripRequest
import com.ey.model.feature.trips.response.Trip
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.DigitalApiService
import com.ey.network.apiservice.SessionApiService
import com.ey.network.apiservice.TripApiService
import com.ey.network.interceptor.SessionInterceptor
import com.ey.network.session.SessionManager
import com.ey.resources.calender.CalendarProvider
import com.ey.resources.DangerousGoodsResourceProvider
import com.ey.resources.GeoLocationProvider
import com.ey.resources.GlobalConfigProvider
import com.ey.resources.LocalizedStringProvider
import com.ey.resources.ReferenceDataProvider
import com.ey.resources.ResourceKit
import com.ey.resources.ResourceProvider
import com.ey.resources.SeatMapResourceProvider
import com.ey.resources.SettingsProvider
import com.ey.resources.routemap.AirportRouteMapProvider
import com.ixrerex.android.etihad.config.EyBuildConfigurationImpl
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.TripRepositoryImpl
import com.ixrerex.android.etihad.standin.StandInBackend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The trip list and the day-of-travel card, from trips the stand-in trip store hands out:
 * K7QX2M departs in 30 hours, R4TNWB in 21 days, P9LDZC flew 40 days ago.
 */
@RunWith(RobolectricTestRunner::class)
class TripStoreManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("trip_store_test", Context.MODE_PRIVATE)
    private val preferences = SharedPreferencesUtils(prefs)
    private lateinit var backend: StandInBackend
    private lateinit var db: EyDatabase

    @Before
    fun setUp() {
        backend = StandInBackend.start(0)
        db = Room.inMemoryDatabaseBuilder(context, EyDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    private fun tripRepository(): TripRepositoryImpl {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val apiBase = "http://localhost:${backend.port()}/api/"
        val sessionApi = RetrofitClient(apiBase, OkHttpClient(), moshi).buildRetrofit()
            .create(SessionApiService::class.java)
        val logoutUtil = LogoutUtil(
            prefs, db.getTripEntityDao(), db.getFlightStatusEntityDao(), db.getBoardingPassEntityDao(),
            db.getProfileEntityDao(), db.getNotificationsEntityDao()
        )
        val client = OkHttpClient.Builder()
            .addInterceptor(SessionInterceptor(SessionManager(preferences, { sessionApi }, logoutUtil)))
            .build()
        val retrofit = RetrofitClient(apiBase, client, moshi).buildRetrofit()
        return TripRepositoryImpl(retrofit.create(TripApiService::class.java), retrofit.create(DigitalApiService::class.java))
    }

    private fun resourceKit(): ResourceKit {
        val fileManager = FileManager(context, Moshi.Builder().build())
        val buildConfig = EyBuildConfigurationImpl()
        return ResourceKit(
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

    private fun tripStoreManager() = TripStoreManager(
        resourceKit(),
        FlightStatusCacheRepositoryImpl(db.getFlightStatusEntityDao()),
        BaggageStatusCacheRepositoryImpl(db.getBaggageStatusEntityDao()),
    )

    /** Adds the bookings to this device's trip list, then reads the list back as the app does. */
    private suspend fun tripsOf(vararg bookings: Pair<String, String>): List<Trip> {
        val repository = tripRepository()
        bookings.forEach { (pnr, lastName) ->
            val added = repository.addTrip(AddTripRequest(lastName, pnr)).last()
            assertTrue("adding $pnr: ${added.message}", added is Resource.Success)
        }
        val listed = repository.listTripApi(ListTripRequest()).last()
        return listed.data?.data?.trips.orEmpty()
    }

    private fun Map<String, List<TripPresentationModel>>?.pnrs() = orEmpty().values.flatten().map { it.pnr }

    @Test
    fun tripListSplitsPastFromUpcomingAndRunsUpcomingSoonestFirst() = runBlocking {
        val trips = tripsOf("R4TNWB" to "Meyer", "P9LDZC" to "Smith", "K7QX2M" to "Haddad")

        val list = tripStoreManager().getAllTrips(trips)

        assertEquals(listOf("K7QX2M", "R4TNWB"), list[PresentationModelHelper.UPCOMING].pnrs())
        assertEquals(listOf("P9LDZC"), list[PresentationModelHelper.PAST].pnrs())
        // each upcoming trip sits under the month of its first departure
        list[PresentationModelHelper.UPCOMING].orEmpty().forEach { (month, models) ->
            assertTrue(month.isNotEmpty())
            assertTrue(models.isNotEmpty())
        }
    }

    @Test
    fun dayOfTravelCardShowsTheTripDepartingNext() = runBlocking {
        val trips = tripsOf("R4TNWB" to "Meyer", "K7QX2M" to "Haddad", "P9LDZC" to "Smith")

        val cards = tripStoreManager().getCurrentTripData(trips)

        assertTrue(!cards.isNullOrEmpty())
        assertEquals(setOf("K7QX2M"), cards!!.map { it.pnr }.toSet())
    }

    @Test
    fun noDayOfTravelCardWhenEveryTripHasFlown() = runBlocking {
        val trips = tripsOf("P9LDZC" to "Smith")

        assertEquals(null, tripStoreManager().getCurrentTripData(trips))
    }
}
