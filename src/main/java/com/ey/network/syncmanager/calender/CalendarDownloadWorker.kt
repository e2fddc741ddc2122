/*
 * WorkManager worker that runs CalendarPricingDownloadTask once per run. It pulls the task from
 * the application's Hilt entry point in init, so the task is set before doWork runs.
 */
package com.ey.network.syncmanager.calender

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@HiltWorker
internal class CalendarDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var calendarDownloadTask: CalendarPricingDownloadTask

    init {
        // Hilt is used for the injection
        val appContext = context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(appContext, CalendarWorkerEntryPoint::class.java)
        calendarDownloadTask = entryPoint.getCalendarPricingDownloadTask()
    }

    override suspend fun doWork(): Result {
        return try {
            calendarDownloadTask.downloadAndUpdate()
            Result.success()
        } catch (e: Exception) {
            // Any exception ends the run as a failure, not a retry, so WorkManager does not
            // reschedule it.
            Result.failure()
        }
    }
}
