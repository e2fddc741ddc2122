/*
 * Assisted factory contract through which Hilt's worker factory builds a RouteMapDownloadWorker.
 * The Impl class implements it by delegating to RouteMapDownloadWorker_Factory.
 */
package com.ey.network.syncmanager.routemap;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RouteMapDownloadWorker_AssistedFactory extends WorkerAssistedFactory<RouteMapDownloadWorker> {
    /**
     * Narrows the return type to RouteMapDownloadWorker. Both arguments come from WorkManager at
     * run time and are declared non-null.
     */
    @NonNull
    @Override
    RouteMapDownloadWorker create(@NonNull Context appContext, @NonNull WorkerParameters params);
}
