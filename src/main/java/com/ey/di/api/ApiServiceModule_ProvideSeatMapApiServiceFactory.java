/*
 * Dagger Factory declared for SeatMapApiService, carrying Dagger's scope, qualifier and
 * generated-code annotations; get never returns, since every call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.SeatMapApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideSeatMapApiServiceFactory implements Factory<SeatMapApiService> {
  @Override
  public SeatMapApiService get() {
    throw new NullPointerException();
  }
}
