/*
 * Builds FirstTripPeriodicRefreshWorker with hand-made WorkerParameters and calls doWork on a
 * worker thread. One stored trip and the DC flow setting are in place, and the token request has
 * nothing to reach. The test expects a plain failure result.
 */
package com.dalrotia.mdesmdp.services.periodic

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import application.BaseApplication
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import localization.LocalizedStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The periodic refresh of the first stored trip, run as WorkManager runs it (doWork off the main thread). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FirstTripPeriodicRefreshWorkerTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    /**
     * Clears the base parameters after each test, so the flow setting does not reach other tests.
     */
    @After
    fun reset() = LocalizedStrings.setBaseParams(emptyMap())

    @Test
    fun dcRefreshWhoseTokenRequestFailsEndsAsFailure() {
        // Selects the DC refresh flow through the base parameters.
        LocalizedStrings.setBaseParams(mapOf("tripRefreshFlow" to "DC"))
        // commit() writes synchronously, so the trip list is stored before doWork reads it.
        app.getSharedPreferences("mdp_cards", Context.MODE_PRIVATE).edit()
            .putString("DB_TRIPLIST", """[{"id":"T1","lastName":"Smith"}]""").commit()
        // No token URL is set, so the token request gives a null token.
        val executor = Executors.newSingleThreadExecutor()
        // Run attempt 1 and generation 0, with one executor for background work and task
        // execution. Both updater lambdas throw, so any progress or foreground update from the
        // worker fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() }
        )
        val worker = FirstTripPeriodicRefreshWorker(app, params)

        // Calls doWork on a thread of its own, off the main thread, as WorkManager does.
        val result = Executors.newSingleThreadExecutor().submit(Callable { worker.doWork() })

        // The 10-second timeout turns a hang into a TimeoutException. failure() compares equal
        // only to a failure result with empty output data.
        assertEquals(ListenableWorker.Result.failure(), result.get(10, TimeUnit.SECONDS))
    }
}
