/*
 * Dagger Factory class for CalendarHelper that declares only get, with no injected dependencies
 * and no static creation helpers.
 */
package com.ixrerex.android.etihad.di;

import com.ey.base.CalendarHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCalendarHelperFactory implements Factory<CalendarHelper> {
  @Override
  public final CalendarHelper get() {
    throw null;
  }
}
