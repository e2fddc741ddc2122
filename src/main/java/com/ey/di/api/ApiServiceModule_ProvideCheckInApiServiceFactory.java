/*
 * Dagger Factory declared for CheckInApiService, tagged with Dagger's scope, qualifier and
 * generated markers; every call to get throws NullPointerException, so nothing is returned.
 */
package com.ey.di.api;

import com.ey.network.apiservice.CheckInApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideCheckInApiServiceFactory implements Factory<CheckInApiService> {
  @Override
  public CheckInApiService get() {
    throw new NullPointerException();
  }
}
