package com.ey.network.syncmanager.calender;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Generated implementation of the calendar assisted factory; it declares no delegate factory.
 */
@DaggerGenerated
public final class CalendarDownloadWorker_AssistedFactory_Impl implements CalendarDownloadWorker_AssistedFactory {
  /** The worker takes only the runtime arguments; it reads its task from a Hilt entry point. */
  @Override
  public CalendarDownloadWorker create(Context context, WorkerParameters parameters) {
    return new CalendarDownloadWorker(context, parameters);
  }
}
