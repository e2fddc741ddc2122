/*
 * Assisted factory contract that creates a CalendarDownloadWorker from the Context and
 * WorkerParameters supplied at run time.
 */
package com.ey.network.syncmanager.calender;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CalendarDownloadWorker_AssistedFactory extends WorkerAssistedFactory<CalendarDownloadWorker> {
}
