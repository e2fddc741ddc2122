/*
 * Drives SessionInterceptor end to end against a local HTTP server. An OkHttpClient with the
 * interceptor calls the trips endpoint, and the server rejects any token except fresh. The
 * interceptor then asks SessionManager for a new token and retries. SessionManager calls the
 * session endpoints through Retrofit, and LogoutUtil clears the preferences and Room tables when a
 * refresh is rejected. Signed-in users refresh with the saved refresh token, while guests fetch a
 * token with the installation id.
 */
package com.ey.network.interceptor

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ey.cache.roomdb.EyDatabase
import com.ey.common.LogoutUtil
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.SessionApiService
import com.ey.network.session.SessionManager
import com.ey.testing.LocalHttpServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionInterceptorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs: SharedPreferences = context.getSharedPreferences("session_test", Context.MODE_PRIVATE)
    private lateinit var db: EyDatabase
    /**
     * The response to the refresh call, as code and body; a test may replace it before calling to
     * make the refresh fail.
     */
    private var refreshAnswer = 200 to """{"accessToken":"fresh","refreshToken":"refresh-2"}"""

    // trips answer only the fresh token; the session service hands out tokens
    private val server = LocalHttpServer { request ->
        when (request.path) {
            "/ey-mobile-bff-trip-store/auth/v1/refresh-token" -> refreshAnswer
            "/ey-mobile-bff-trip-store/auth/v1/fetch-token" -> 200 to """{"accessToken":"fresh"}"""
            else -> if (request.headers["authorization"] == "Bearer fresh") 200 to """{"trips":[]}"""
            else 401 to """{"apiErrors":[{"code":"401","message":"TOKEN_EXPIRED"}]}"""
        }
    }

    @Before
    fun setUp() {
        // A new in-memory database for each test, backing the DAOs that LogoutUtil clears.
        db = Room.inMemoryDatabaseBuilder(context, EyDatabase::class.java).allowMainThreadQueries().build()
        // Every test starts with the stale access token, which the server rejects, and with
        // refresh-1.
        prefs.edit().putString("ACCESS_TOKEN", "stale").putString("REFRESH_TOKEN", "refresh-1").apply()
    }

    @After
    fun tearDown() {
        // the in-memory database is left to the collector: LogoutUtil may still be clearing it on a background thread
        server.close()
    }

    /**
     * Builds the whole chain fresh for each call. That is the Retrofit session API on the local
     * server, LogoutUtil over the preferences and DAOs, SessionManager reaching the API through a
     * lambda, and a client holding only the session interceptor.
     */
    private fun client(): OkHttpClient {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val sessionApi = RetrofitClient(server.baseUrl, OkHttpClient(), moshi).buildRetrofit()
            .create(SessionApiService::class.java)
        val logoutUtil = LogoutUtil(
            prefs, db.getTripEntityDao(), db.getFlightStatusEntityDao(), db.getBoardingPassEntityDao(),
            db.getProfileEntityDao(), db.getNotificationsEntityDao()
        )
        val sessionManager = SessionManager(SharedPreferencesUtils(prefs), { sessionApi }, logoutUtil)
        return OkHttpClient.Builder().addInterceptor(SessionInterceptor(sessionManager)).build()
    }

    /**
     * The Requires-Session header marks the request as one the interceptor handles.
     */
    private fun callTrips() = client().newCall(
        Request.Builder().url(server.baseUrl + "ey-mobile-bff-trip-store/v1/list-trips")
            .header("Requires-Session", "true").build()
    ).execute()

    @Test
    fun signedInCallIsRetriedOnceWithTheRefreshedToken() {
        prefs.edit().putBoolean("is_logged_in_app", true).apply()

        val response = callTrips()

        assertEquals(200, response.code)
        // There are three requests: the first try with the stale token, the refresh call without
        // an authorization header, then the retry with the fresh token.
        assertEquals(
            listOf("Bearer stale", null, "Bearer fresh"),
            server.requests.map { it.headers["authorization"] }
        )
        assertEquals("/ey-mobile-bff-trip-store/auth/v1/refresh-token", server.requests[1].path)
        // The refresh body carries the refresh token saved in setUp.
        assertEquals("""{"refreshToken":"refresh-1"}""", server.requests[1].body)
        // The marker header is removed before the request goes out.
        assertNull(server.requests[0].headers["requires-session"])
        // The new access token is saved for later calls.
        assertEquals("fresh", prefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun rejectedRefreshLogsTheMemberOut() {
        prefs.edit().putBoolean("is_logged_in_app", true).apply()
        refreshAnswer = 401 to """{"apiErrors":[{"code":"401","message":"REFRESH_TOKEN_EXPIRED"}]}"""

        val response = callTrips()

        // With the refresh refused, the caller gets 401.
        assertEquals(401, response.code)
        // Logout blanks both tokens to empty strings and clears the logged-in flag.
        assertEquals("", prefs.getString("ACCESS_TOKEN", null))
        assertEquals("", prefs.getString("REFRESH_TOKEN", null))
        assertFalse(prefs.getBoolean("is_logged_in_app", true))
    }

    @Test
    fun guestSessionFetchesANewTokenInsteadOfRefreshing() {
        // is_logged_in_app is not set here, so the session counts as a guest's.
        prefs.edit().putString("INSTALLATION_ID", "install-1").apply()

        val response = callTrips()

        assertEquals(200, response.code)
        // The second request fetches a token, sending the installation id as deviceId, instead of
        // refreshing.
        assertEquals("/ey-mobile-bff-trip-store/auth/v1/fetch-token", server.requests[1].path)
        assertEquals("""{"deviceId":"install-1"}""", server.requests[1].body)
    }
}
