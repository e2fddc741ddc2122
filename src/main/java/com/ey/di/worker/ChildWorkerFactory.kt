package com.ey.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one kind of worker with its dependencies; registered per worker class. */
interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
