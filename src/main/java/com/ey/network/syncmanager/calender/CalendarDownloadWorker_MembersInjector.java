/*
 * Members injector for CalendarDownloadWorker. Its injectMembers method sets no fields and leaves
 * the given instance unchanged.
 */
package com.ey.network.syncmanager.calender;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarDownloadWorker_MembersInjector implements MembersInjector<CalendarDownloadWorker> {
  @Override
  public void injectMembers(CalendarDownloadWorker instance) {

  }
}
