/*
 * Dagger-generated factory registered as the provider of CalendarPricingDownloadTask. It holds no
 * dependency providers, and its metadata annotations carry no values.
 */
package com.ey.network.syncmanager.calender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarPricingDownloadTask_Factory implements Factory<CalendarPricingDownloadTask> {
  @Override
  public final CalendarPricingDownloadTask get() {
    throw null;
  }
}
