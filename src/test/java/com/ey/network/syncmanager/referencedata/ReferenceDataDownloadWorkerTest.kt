/*
 * Runs ReferenceDataDownloadWorker as WorkManager's default factory creates it and checks what it
 * leaves behind. TestApp serves as the Hilt component, so the worker's entry point lookup returns
 * the ReferenceDataDownloadTask built in runWorker. That task holds a Retrofit API pointed at the
 * local server, an LruCache, the preferences and a FileManager. After the run,
 * ReferenceDataProvider reads the tables, preferring the downloaded ones and falling back to the
 * bundled file.
 */
package com.ey.network.syncmanager.referencedata

import android.app.Application
import android.content.Context
import android.util.LruCache
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.resource.reference_data.ReferenceData
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.ReferenceDataApiService
import com.ey.resources.ReferenceDataProvider
import com.ey.testing.LocalHttpServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reference data job as ResourceKit enqueues it: ReferenceDataDownloadWorker, built by
 * WorkManager's default factory, takes its task from the application's Hilt entry point and
 * downloads the tables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReferenceDataDownloadWorkerTest.TestApp::class)
class ReferenceDataDownloadWorkerTest {

    /** Application whose singleton component is only the worker's entry point. */
    class TestApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
        /**
         * Set by runWorker before the worker is built; the entry point hands it out.
         */
        lateinit var task: ReferenceDataDownloadTask

        /**
         * Hilt's entry point lookup on the application reaches this object, which implements the
         * worker's entry point interface and returns the current task.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, ReferenceDataDownloadWorkerEntryPoint {
            override fun getReferenceDataDownloadTask() = task
        }

        /**
         * Gives WorkManager a configuration with its own single-thread executor.
         */
        override val workManagerConfiguration: Configuration
            get() = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
    }

    private val app: TestApp = ApplicationProvider.getApplicationContext()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val prefs = SharedPreferencesUtils(app.getSharedPreferences("reference_test", Context.MODE_PRIVATE))
    /**
     * The cache the task fills; the tests check its reference_data entry.
     */
    private val cache = LruCache<String, Any>(10)
    /**
     * The server's answer to every request; a test may change it before running the worker.
     */
    private var answer = 200 to """{"title-code-to-salutation":{"MR":"Mister from the server"}}"""
    private val server = LocalHttpServer { answer }

    @After
    fun stop() = server.close()

    /**
     * Builds the worker as WorkManager does when no factory claims it (class name, Context and
     * WorkerParameters) and runs its doWork.
     */
    private fun runWorker(): ListenableWorker.Result {
        // Built for each run, so the API points at this test's server.
        val api = RetrofitClient(server.baseUrl, OkHttpClient(), moshi).buildRetrofit()
            .create(ReferenceDataApiService::class.java)
        app.task = ReferenceDataDownloadTask(api, cache, prefs, FileManager(app, moshi))
        val executor = Executors.newSingleThreadExecutor()
        // The arguments in order are a random work id, no input data, no tags, default runtime
        // extras, run attempt 1 and generation 0, followed by the executors, dispatcher and worker
        // factory. The last two lambdas throw, so the test fails if the worker reports progress or
        // asks to run in the foreground.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            DelegatingWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() }
        )
        // With no delegate factories added, createWorkerWithDefaultFallback builds the worker by
        // reflection from its class name, using its Context and WorkerParameters constructor.
        val worker = DelegatingWorkerFactory()
            .createWorkerWithDefaultFallback(app, ReferenceDataDownloadWorker::class.java.name, params)
        // doWork is called inside runBlocking, which waits for its Result on the test thread.
        return runBlocking { (worker as ReferenceDataDownloadWorker).doWork() }
    }

    @Test
    fun downloadedTablesAreSavedAndWinOverTheBundledOnes() {
        // Language GB is requested as language=en, as the query assertion below shows.
        prefs.putString("language", "GB")

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // Exactly one request is made, to the reference data path.
        assertEquals("/ada-services/coredata/service/v1/reference-data", server.requests.single().path)
        assertEquals("language=en", server.requests.single().query)
        // The downloaded tables are also kept in memory under reference_data.
        assertTrue(cache["reference_data"] is ReferenceData)
        val provider = ReferenceDataProvider(FileManager(app, moshi), app, prefs)
        runBlocking {
            assertEquals("Mister from the server", provider.getReferenceData("title-code-to-salutation")?.get("MR"))
            // a table the download lacks comes from the bundled reference_data.json
            assertEquals("Emirati", provider.getReferenceData("country-code-iso3-to-nationality")?.get("ARE"))
        }
    }

    @Test
    fun failedDownloadKeepsTheBundledTables() {
        // On a server error the worker still reports success, so WorkManager does not retry, and
        // nothing is cached.
        answer = 503 to """{"apiErrors":[]}"""

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertTrue(cache["reference_data"] == null)
        val provider = ReferenceDataProvider(FileManager(app, moshi), app, prefs)
        // The bundled file answers MR with Mr.
        assertEquals("Mr", runBlocking { provider.getReferenceData("title-code-to-salutation")?.get("MR") })
    }
}
