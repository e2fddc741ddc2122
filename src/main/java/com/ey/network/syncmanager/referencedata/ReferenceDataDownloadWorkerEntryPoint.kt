/*
 * Exposes the ReferenceDataDownloadTask binding from the singleton component, so the worker can
 * obtain it from the application context.
 */
package com.ey.network.syncmanager.referencedata

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ReferenceDataDownloadWorkerEntryPoint {
    fun getReferenceDataDownloadTask(): ReferenceDataDownloadTask
}
