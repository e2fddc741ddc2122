/*
 * Dagger Factory declared for TripApiService with Dagger's scope, qualifier and generated
 * annotations; get never returns, as every call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.TripApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideTripApiServiceFactory implements Factory<TripApiService> {
  @Override
  public TripApiService get() {
    throw new NullPointerException();
  }
}
