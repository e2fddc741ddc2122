/*
 * Runs the reference data download as a WorkManager coroutine job. A completed run maps to
 * success, and any exception that escapes the task maps to failure.
 */
package com.ey.network.syncmanager.referencedata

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
class ReferenceDataDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var  referenceDataDownloadTask: ReferenceDataDownloadTask

    /**
     * The task is fetched from the application's singleton component through the entry point
     * during construction, so the lateinit field is always set before doWork runs.
     */
    init {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext, ReferenceDataDownloadWorkerEntryPoint::class.java
        )
        referenceDataDownloadTask = entryPoint.getReferenceDataDownloadTask()
    }

    override suspend fun doWork(): Result {
        return try {
            referenceDataDownloadTask.downloadAndUpdate()
            Result.success()
        } catch (e: Exception) {
            Log.e("ReferenceDataDownloadWorker", "Error downloading and updating reference data", e)
            Result.failure()
        }
    }
}
