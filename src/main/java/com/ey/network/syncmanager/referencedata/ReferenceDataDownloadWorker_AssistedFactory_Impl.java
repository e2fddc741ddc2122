package com.ey.network.syncmanager.referencedata;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Generated implementation of the reference data assisted factory; it declares no delegate
 * factory.
 */
@DaggerGenerated
public final class ReferenceDataDownloadWorker_AssistedFactory_Impl implements ReferenceDataDownloadWorker_AssistedFactory {
  /** The worker takes only the runtime arguments; it reads its task from a Hilt entry point. */
  @Override
  public ReferenceDataDownloadWorker create(Context context, WorkerParameters parameters) {
    return new ReferenceDataDownloadWorker(context, parameters);
  }
}
