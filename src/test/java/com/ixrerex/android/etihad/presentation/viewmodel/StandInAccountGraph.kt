/*
 * Builds, for one test, the account services of the app on a StandInBackend and exposes them for
 * sign-in and profile tests. The API client carries SessionInterceptor around a SessionManager
 * whose session service is only created after that client exists, a cycle broken by a lambda read
 * later. Construction order follows the declaration order, so the init block runs after the
 * Retrofit clients and before the repositories and ResourceKit. signIn drives LoginViewModel with
 * a code read from the backend's authorize redirect, and await pumps the Robolectric main looper
 * until a result appears. close must be called, e.g. through use, to stop the backend and wipe the
 * database and preferences.
 */
package com.ixrerex.android.etihad.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.LruCache
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ey.cache.roomdb.EyDatabase
import com.ey.common.LogoutUtil
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.di.storage.db.repository.PublicCacheRepositoryImpl
import com.ey.model.api.Resource
import com.ey.network.EyNetworkApplication
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.CoreBenefitsApiService
import com.ey.network.apiservice.DeviceApiService
import com.ey.network.apiservice.LoginApiService
import com.ey.network.apiservice.ProfileApiService
import com.ey.network.apiservice.RegistrationServices
import com.ey.network.apiservice.SessionApiService
import com.ey.network.apiservice.TranslationService
import com.ey.network.apiservice.UserBenefitsApiService
import com.ey.network.deviceregistration.DeviceRegistrationManager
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
import com.ixrerex.android.etihad.data.repository_impl.login.LoginAuthRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.registration.RegistrationRepoImpl
import com.ixrerex.android.etihad.data.repository_impl.settings.profile.ProfileRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository
import com.ixrerex.android.etihad.presentation.viewmodel.login.LoginViewModel
import com.ixrerex.android.etihad.standin.StandInBackend
import com.jakewharton.threetenabp.AndroidThreeTen
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The account part of the app's singleton graph, wired the way the Hilt component wires it
 * (API Retrofit behind the session interceptor, AEM Retrofit without it, one preferences file, one
 * database), with every base URL on a stand-in back end started for the test.
 */
class StandInAccountGraph : AutoCloseable {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every base URL below is built from the port the backend reports back, so all clients reach
     * this one server.
     */
    val backend: StandInBackend = StandInBackend.start(0)
    val root = "http://localhost:${backend.port()}"

    /**
     * A single preferences file backs both SharedPreferencesUtils and LogoutUtil, so a logout
     * clears the same store the session is written to.
     */
    private val sharedPreferences = context.getSharedPreferences("account_graph", Context.MODE_PRIVATE)
    val prefs = SharedPreferencesUtils(sharedPreferences)
    /**
     * Main-thread queries are allowed because tests read DAOs directly on the test thread, as
     * HomeViewModelTest does with the profile table.
     */
    val db: EyDatabase = Room.inMemoryDatabaseBuilder(context, EyDatabase::class.java).allowMainThreadQueries().build()
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val logoutUtil = LogoutUtil(
        sharedPreferences, db.getTripEntityDao(), db.getFlightStatusEntityDao(), db.getBoardingPassEntityDao(),
        db.getProfileEntityDao(), db.getNotificationsEntityDao()
    )
    /**
     * lateinit because the session service needs the api Retrofit, which needs the interceptor,
     * which needs sessionManager; it is assigned in the init block.
     */
    private lateinit var sessionApi: SessionApiService
    /**
     * The lambda defers reading sessionApi until SessionManager calls it, by which time the init
     * block has set it; reading it here would throw.
     */
    val sessionManager = SessionManager(prefs, { sessionApi }, logoutUtil)
    /**
     * Only the API client carries the session interceptor; the AEM and assets clients are plain
     * OkHttp clients without session handling.
     */
    private val api = RetrofitClient(
        "$root/api/", OkHttpClient.Builder().addInterceptor(SessionInterceptor(sessionManager)).build(), moshi
    ).buildRetrofit()
    private val aem = RetrofitClient("$root/aem/", OkHttpClient(), moshi).buildRetrofit()
    private val assets = RetrofitClient("$root/assets/", OkHttpClient(), moshi).buildRetrofit()

    /**
     * Runs after api, aem and assets exist and before fileManager and the repositories are built,
     * because Kotlin initialises members in declaration order.
     */
    init {
        // as EyApplication.onCreate does: the bot-manager sensor and the user agent of the calls
        AndroidThreeTen.init(context)
        // Casting the context to Application holds under Robolectric, where the application
        // context is the test Application.
        EyNetworkApplication.initialize(context as Application, "$root/bmp/", "EyAndroidApp")
        sessionApi = api.create(SessionApiService::class.java)
        prefs.putString("INSTALLATION_ID", "install-account-test")
    }

    /**
     * Declared after the init block, so everything from here on is built once ThreeTen and the
     * network application are initialised.
     */
    val fileManager = FileManager(context, moshi)
    val publicCacheRepository = PublicCacheRepositoryImpl(db.getBaseStringEntityDao(), db.getProfileEntityDao())
    val registrationRepository = RegistrationRepoImpl(api.create(RegistrationServices::class.java))
    val loginAuthRepository = LoginAuthRepositoryImpl(api.create(LoginApiService::class.java), sessionApi)
    val deviceRegistrationRepository = DeviceRegistrationRepository(
        DeviceRegistrationManager(api.create(DeviceApiService::class.java), prefs), prefs
    )
    val profileRepository = ProfileRepositoryImpl(
        api.create(ProfileApiService::class.java), aem.create(CoreBenefitsApiService::class.java),
        api.create(UserBenefitsApiService::class.java), prefs
    )

    private val buildConfiguration = EyBuildConfigurationImpl()
    val resourceKit = ResourceKit(
        context,
        LocalizedStringProvider(context, assets.create(TranslationService::class.java), "prod", prefs),
        ResourceProvider(context),
        AirportRouteMapProvider(LruCache(10000), prefs, fileManager),
        SettingsProvider(context),
        buildConfiguration,
        prefs,
        GeoLocationProvider(context),
        DangerousGoodsResourceProvider(context),
        CalendarProvider(fileManager),
        GlobalConfigProvider(fileManager, context, buildConfiguration),
        ReferenceDataProvider(fileManager, context, prefs),
        SeatMapResourceProvider(context),
    )

    /**
     * Created once per graph; every event tracker made by adobeEventTracker shares it.
     */
    val adobePageTracker = AdobePageTracker().also {
        it.sharedPreferencesUtils = prefs
    }

    /** A new tracker per holder, sharing the page tracker, as the component's createAdobeEventTracker does. */
    fun adobeEventTracker(): AdobeEventTracker =
        AdobeEventTracker(AdobeGlobalDataProvider(prefs, dagger.Lazy { adobePageTracker })).also {
            // Each call repoints the shared page tracker at the newest event tracker, so only the
            // last one created receives its calls.
            adobePageTracker.adobeEventTracker = it
        }

    /** The Okta authorization code a browser gets back for [member] (the sign-in page's part). */
    fun oktaCode(member: String, redirectUri: String): String {
        // member and redirectUri go into the query unencoded, so they must already be URL-safe.
        val url = "$root/okta/oauth2/v1/authorize?client_id=standin-android&response_type=code&scope=openid" +
            "&redirect_uri=$redirectUri&login_hint=$member"
        // Redirects are not followed so the authorize response's Location header, which carries
        // the code, can be read directly instead of being chased to the app scheme.
        val response = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute()
        val location = response.header("Location") ?: error("no redirect from the sign-in page")
        // Takes the text between "code=" and the next '&', e.g.
        // "com.ixrerex.android.etihad:/?code=abc&state=s" gives "abc".
        return location.substringAfter("code=").substringBefore('&')
    }

    /** Signs [member] in the way the sign-in screen does: the Okta code exchanged by the login view model. */
    fun signIn(member: String) {
        val redirect = "com.ixrerex.android.etihad:/"
        val login = LoginViewModel(loginAuthRepository, prefs, resourceKit, deviceRegistrationRepository, fileManager)
        // The token endpoint, client id, redirect and scope match those used for the authorize
        // call, so the backend accepts the exchange of the fresh code.
        login.getOktaToken("$root/okta/oauth2/v1/token", oktaCode(member, redirect), "standin-android", redirect, "openid", "verifier")
        // Any state other than Resource.Success reads as null, so a failed login loops until await
        // times out and fails the test.
        await { login.oktaTokenState.value as? Resource.Success }
    }

    /** The stand-in's view of its registrations (the mailbox holding the one-time codes). */
    fun enrolments(): String =
        OkHttpClient().newCall(Request.Builder().url("$root/standin/enrolments").build()).execute().body!!.string()

    /**
     * The backend stops before the database closes; the preferences are cleared with commit, which
     * writes synchronously, so the next graph starts on an empty file.
     */
    override fun close() {
        backend.stop()
        db.close()
        sharedPreferences.edit().clear().commit()
    }

    companion object {
        /**
         * Runs the main looper (its clock too, for the view models' delays) until [read] gives a
         * value; the view models' work resumes there.
         */
        fun <T : Any> await(timeoutMs: Long = 15_000, read: () -> T?): T {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                // Each pass advances the main looper's clock by 50 ms and runs what falls due, so
                // a 1-second delay in a view model elapses after 20 passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                read()?.let { return it }
                // The timeout is checked only after read, so a value that arrives on the last pass
                // is still returned.
                if (System.currentTimeMillis() > end) fail("timed out waiting")
                // The real sleep gives work on background dispatchers time to finish and post its
                // result back to the main looper.
                Thread.sleep(20)
            }
        }
    }
}
