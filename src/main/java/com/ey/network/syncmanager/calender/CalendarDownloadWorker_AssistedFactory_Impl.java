package com.ey.network.syncmanager.calender;

import dagger.internal.DaggerGenerated;

/**
 * Generated implementation of the calendar assisted factory; it declares no delegate factory.
 */
@DaggerGenerated
public final class CalendarDownloadWorker_AssistedFactory_Impl implements CalendarDownloadWorker_AssistedFactory {
}
