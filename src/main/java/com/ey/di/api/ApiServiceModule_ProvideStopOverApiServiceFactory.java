/*
 * Dagger Factory declared for StopOverService and tagged with Dagger's scope, qualifier and
 * generated markers; every call to get throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.StopOverService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideStopOverApiServiceFactory implements Factory<StopOverService> {
  @Override
  public StopOverService get() {
    throw new NullPointerException();
  }
}
