/*
 * Hilt entry point on the singleton component that lets CalendarDownloadWorker fetch its
 * CalendarPricingDownloadTask.
 */
package com.ey.network.syncmanager.calender

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CalendarWorkerEntryPoint {
    fun getCalendarPricingDownloadTask(): CalendarPricingDownloadTask
}
