/*
 * Dagger Factory declared for RouteMapApiService with Dagger's scope, qualifier and generated
 * annotations; get yields no instance, because every call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.RouteMapApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideAirportRouteMapApiServiceFactory implements Factory<RouteMapApiService> {
  @Override
  public RouteMapApiService get() {
    throw new NullPointerException();
  }
}
