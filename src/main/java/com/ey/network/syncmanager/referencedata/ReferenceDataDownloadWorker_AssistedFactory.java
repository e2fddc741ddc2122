/*
 * Assisted factory contract that creates a ReferenceDataDownloadWorker from the Context and
 * WorkerParameters supplied at run time.
 */
package com.ey.network.syncmanager.referencedata;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ReferenceDataDownloadWorker_AssistedFactory extends WorkerAssistedFactory<ReferenceDataDownloadWorker> {
}
