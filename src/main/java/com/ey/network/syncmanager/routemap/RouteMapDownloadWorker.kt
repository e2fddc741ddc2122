/*
 * Runs the route-map download as a WorkManager coroutine job, turning a normal return into success
 * and any thrown Exception into a logged failure.
 */
package com.ey.network.syncmanager.routemap

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@HiltWorker
class RouteMapDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var routeMapDownloadTask: RouteMapDownloadTask

    /**
     * Fills the task from the application's Hilt entry point at construction, so it is set before
     * doWork runs.
     */
    init {
        routeMapDownloadTask = EntryPointAccessors.fromApplication(context.applicationContext,
            RouteMapDownloadWorkerEntryPoint::class.java).routeMapDownloadTask()
    }

    override suspend fun doWork(): Result {
        return try {
            routeMapDownloadTask.downloadAndUpdate()
            Result.success()
        } catch (e: Exception) {
            Log.e("RouteMapDownloadWorker", "Error downloading and updating route map", e)
            Result.failure()
        }
    }

}
