/*
 * Exposes the singleton component's RouteMapDownloadTask so the worker can fetch it outside
 * constructor injection.
 */
package com.ey.network.syncmanager.routemap

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RouteMapDownloadWorkerEntryPoint {
    fun routeMapDownloadTask(): RouteMapDownloadTask
}
