/*
 * Starts the application process: onCreate calls CYFMonitor, starts Koin, creates the default
 * notification channel, registers the bundled time zone rules, opens an encrypted Realm
 * configuration, builds Instabug and initialises the Adobe SDK, then requests the Adobe identifier
 * and prunes stored notifications on a background coroutine. The order matters because the
 * injected repositories and key provider resolve lazily from Koin, so they can be touched only
 * after startKoin. The identity request also depends on the Identity.a value that initAdobe
 * assigns. initAdobe registers its extensions in sequence and abandons the rest at the first
 * InvalidInitException.
 */
package com.ixrerex.android.etihad

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.AudienceCore
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.CampaignClassicCore
import com.adobe.marketing.mobile.CampaignClassicModuleDetails
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventData
import com.adobe.marketing.mobile.EventSource
import com.adobe.marketing.mobile.EventType
import com.adobe.marketing.mobile.Griffon
import com.adobe.marketing.mobile.`Griffon$3`
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.IdentityCore
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.LifecycleCore
import com.adobe.marketing.mobile.LifecycleModuleDetails
import com.adobe.marketing.mobile.Log
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.`MobileServices$1`
import com.adobe.marketing.mobile.MobileServicesExtension
import com.adobe.marketing.mobile.SignalCore
import com.adobe.marketing.mobile.SignalModuleDetails
import com.adobe.marketing.mobile.StringUtils
import com.adobe.marketing.mobile.StringVariantSerializer
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfileCore
import com.adobe.marketing.mobile.UserprofileModuleDetails
import com.akamai.botman.CYFMonitor
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.jakewharton.threetenabp.AndroidThreeTen
import com.jakewharton.threetenabp.AssetsZoneRulesInitializer
import com.ixrerex.android.crypto.key.RealmEncryptionKeyProvider
import com.ixrerex.android.etihad.data.repositories.NotificationRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.storage.NotificationStorageDeleteOldNotifications
import com.ixrerex.android.etihad.freamwork.di.apiServiceModule
import com.ixrerex.android.etihad.freamwork.di.appResourceModule
import com.ixrerex.android.etihad.freamwork.di.commonModule
import com.ixrerex.android.etihad.freamwork.di.networkModule
import com.ixrerex.android.etihad.freamwork.di.repositoriesModule
import com.ixrerex.android.etihad.freamwork.di.viewModelModule
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import identity.IdentityCallback
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.threeten.bp.zone.ZoneRulesInitializer
import timber.log.Timber

class AndroidApplication : Application() {

    /**
     * Checked to be non-negative before it is stored in the Realm configuration, together with
     * EtihadMigration, which handles databases written under older versions.
     */
    private val realmSchemaVersion = 3L
    /**
     * Koin's inject() delegate resolves on first access, so these three properties must not be
     * read before startKoin has run in onCreate.
     */
    private val tokenRepository: TokenRepository by inject()
    private val realmEncryptionKeyProvider: RealmEncryptionKeyProvider by inject()
    private val notificationRepository: NotificationRepository by inject()


    companion object {
        var initialized = false
    }


    /**
     * SupervisorJob keeps a failed child from cancelling the scope's other children, and the
     * launch below moves its work off Main onto the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()

        // Runs before Koin and every other setup step.
        synchronized(CYFMonitor::class.java) {
            com.cyberfend.cyfsecurity.CYFMonitor.b(this)
        }

        // koinModules is declared further down but is a property initializer, so it is filled
        // during construction, before Android calls onCreate.
        startKoin {
            androidContext(this@AndroidApplication)
            modules(koinModules)
            androidLogger(Level.INFO)
        }


        // Notification channels exist only from API 26 (O), so older devices skip this; the
        // channel id "mainchannel" is what notifications must reference to land in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                "mainchannel",
                "Default",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        // Registers the bundled time zone database once
        if (!AndroidThreeTen.a.getAndSet(true)) {
            // getAndSet(true) lets only the first caller reach this block; compareAndSet(null, …)
            // then installs the assets initializer only if no other initializer was stored, and
            // otherwise throws so the conflict surfaces at startup.
            val zoneRulesInitializer = AssetsZoneRulesInitializer(this, "org/threeten/bp/TZDB.dat")
            if (ZoneRulesInitializer.a.get()) {
                throw IllegalStateException("Already initialized")
            }
            if (!ZoneRulesInitializer.b.compareAndSet(null, zoneRulesInitializer)) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }

        synchronized(Realm::class.java) {
            Realm.Q(this, "")
        }
        val builder = RealmConfiguration.Builder()
        // First read of an injected property, which is safe here because Koin is already started.
        val providerKey =
            realmEncryptionKeyProvider.secureKeyProvider.getOrCreateKey(512, "realm_encryption_key_preference")
        if (providerKey == null) {
            throw IllegalArgumentException("A non-null key must be provided")
        }
        // The key must be exactly 64 bytes; any other size, for example 32, throws here and aborts
        // onCreate before the configuration is built.
        if (providerKey.size != 64) {
            throw IllegalArgumentException(
                String.format(
                    Locale.US,
                    "The provided key must be %s bytes. Yours was: %s",
                    64,
                    providerKey.size
                )
            )
        }
        // Arrays.copyOf stores a separate array, so later changes to providerKey cannot alter the
        // key held by the builder.
        builder.c = Arrays.copyOf(providerKey, providerKey.size)
        if (realmSchemaVersion < 0L) {
            throw IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: $realmSchemaVersion")
        }
        builder.d = realmSchemaVersion
        builder.e = EtihadMigration()

        // The configuration built from the copied key, schema version 3 and EtihadMigration is
        // handed to Realm before anything in this class opens an instance, including the cleanup
        // launched at the end of onCreate.
        Realm.Z(builder.a())

        val instabugBuilder = Instabug.Builder(this, "YOUR_INSTABUG_APP_TOKEN")
        // With InvocationEvent NONE, no shake or gesture opens the Instabug reporting UI.
        instabugBuilder.setInvocationEvents(InstabugInvocationEvent.NONE)
        instabugBuilder.build()

        // Must run before the identity lookup, because initAdobe is where Identity.a is assigned.
        initAdobe()

        val idLoginCallback = IdentityCallback(this)
        val identityCore: IdentityCore? = Identity.a
        // Identity.a stays null when initAdobe stopped before registering Identity, for example
        // after an earlier extension threw; this branch logs that and passes the callback to
        // Identity.a instead.
        if (identityCore == null) {
            Log.b(
                "Identity",
                "Failed to get Experience Cloud ID(%s)",
                "Context must be set before calling SDK methods"
            )
            Identity.a(idLoginCallback)
        } else {
            identityCore.a("mid", null, idLoginCallback, StringVariantSerializer())
        }

        // Runs on IO so the database work stays off the main thread; use closes the Realm instance
        // even if the deletion throws.
        scope.launch(Dispatchers.IO) {
            notificationRepository.notificationStorage.run {
                Realm.N().use { realm ->
                    realm.A()
                    realm.F(
                        NotificationStorageDeleteOldNotifications(30)
                    )
                }
            }
        }
    }

    /**
     * Sends the configure-with-app-id event, sets the SDK log level and registers each extension
     * in a fixed order; the first failure skips every extension after it.
     */
    private fun initAdobe() {
        MobileCore.g(this)
        val mobileCore = MobileCore.a_4
        // If MobileCore.a_4 is still null after MobileCore.g(this), the app id is not sent and
        // only an error is logged; the extension setup below still runs.
        if (mobileCore == null) {
            Log.a(
                "MobileCore",
                "Failed to set Adobe App ID (%s)",
                "Context must be set before calling SDK methods"
            )
        } else if (StringUtils.a("YOUR_ADOBE_LAUNCH_APP_ID")) {
            Log.d("Configuration", "Unable to configure with null or empty AppID")
        } else {
            // The app id travels as "config.appId" in the event data of a configuration event
            // dispatched through mobileCore.b.
            val data = EventData()
            data.n("config.appId", "YOUR_ADOBE_LAUNCH_APP_ID")
            val eventBuilder = Event.Builder("Configure with AppID", EventType.h, EventSource.f)
            eventBuilder.d()
            eventBuilder.a.g = data
            val event = eventBuilder.a()
            mobileCore.b.h(event)
        }
        // Set after the configure step, so log output up to this point follows the previous level;
        // "dev" and "debug" builds get DEBUG and all other build types get ERROR.
        Log.b = if (BuildConfig.BUILD_TYPE == "dev" || BuildConfig.BUILD_TYPE == "debug") LoggingMode.DEBUG else LoggingMode.ERROR
        try {
            Analytics.a()
            MobileCore.f(MobileServicesExtension::class.java, `MobileServices$1`())
            Target.a()

            // Each block repeats the MobileCore.c() lookup and turns any constructor exception
            // into InvalidInitException, so a failure anywhere jumps straight to the outer catch.
            val campaignClassicCore = MobileCore.c() ?: throw InvalidInitException()
            try {
                CampaignClassic.a = CampaignClassicCore(campaignClassicCore.b, CampaignClassicModuleDetails())
            } catch (e: Exception) {
                throw InvalidInitException()
            }

            val lifecycleCore = MobileCore.c() ?: throw InvalidInitException()
            try {
                LifecycleCore(lifecycleCore.b, LifecycleModuleDetails())
            } catch (e: Exception) {
                throw InvalidInitException()
            }

            val identityCore = MobileCore.c() ?: throw InvalidInitException()
            try {
                // Only reached if CampaignClassic and Lifecycle succeeded; otherwise Identity.a
                // keeps its earlier value and onCreate takes the logging branch.
                Identity.a = IdentityCore(identityCore.b)
            } catch (e: Exception) {
                throw InvalidInitException()
            }

            val audienceCore = MobileCore.c() ?: throw InvalidInitException()
            try {
                AudienceCore(audienceCore.b)
            } catch (e: Exception) {
                throw InvalidInitException()
            }

            val userProfileCore = MobileCore.c() ?: throw InvalidInitException()
            try {
                UserProfileCore(userProfileCore.b, UserprofileModuleDetails())
            } catch (e: Exception) {
                throw InvalidInitException()
            }

            val signalCore = MobileCore.c() ?: throw InvalidInitException()
            try {
                SignalCore(signalCore.b, SignalModuleDetails())
            } catch (e: Exception) {
                throw InvalidInitException()
            }

            // Griffon is registered last, and MobileCore.h(null) runs only when all earlier
            // registrations succeeded.
            MobileCore.f(Griffon::class.java, `Griffon$3`())
            MobileCore.h(null)
        } catch (e: InvalidInitException) {
            // The exception is logged and swallowed, so app start continues without the remaining
            // Adobe extensions.
            Timber.b(e, "Can not init Adobe analytics");
        }
    }

    /**
     * Passed to startKoin as a single list that supplies every definition the injected properties
     * resolve from.
     */
    private val koinModules = listOf(
        commonModule,
        viewModelModule,
        appResourceModule,
        apiServiceModule,
        repositoriesModule,
        networkModule
    )

}
