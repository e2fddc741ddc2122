/*
 * Dagger Factory typed for AirlinesListService and tagged with Dagger's scope, qualifier and
 * generated markers; each call to get throws NullPointerException, so no service is returned.
 */
package com.ey.di.api;

import com.ey.network.apiservice.AirlinesListService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideAirlineListApiServiceFactory implements Factory<AirlinesListService> {
  @Override
  public AirlinesListService get() {
    throw new NullPointerException();
  }
}
