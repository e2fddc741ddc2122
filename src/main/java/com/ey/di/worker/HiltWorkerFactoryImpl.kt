package com.ey.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

/**
 * The app's WorkManager factory: a worker class registered in [workerFactories] is built by its
 * [ChildWorkerFactory]; for any other class it answers null, so WorkManager builds the worker
 * itself (the download workers take their dependencies from Hilt entry points).
 */
class HiltWorkerFactoryImpl @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factory = workerFactories.entries.firstOrNull { it.key.name == workerClassName }?.value
            ?: return null
        return factory.get().create(appContext, workerParameters)
    }
}
