/*
 * Dagger Factory typed for DigitalApiService and tagged with Dagger's scope, qualifier and
 * generated markers; each call to get throws NullPointerException instead of returning a service.
 */
package com.ey.di.api;

import com.ey.network.apiservice.DigitalApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideDigitalApiServiceFactory implements Factory<DigitalApiService> {
  @Override
  public DigitalApiService get() {
    throw new NullPointerException();
  }
}
