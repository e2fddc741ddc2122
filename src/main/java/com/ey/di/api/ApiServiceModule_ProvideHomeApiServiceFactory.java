/*
 * Dagger Factory typed for HomeApiService with Dagger's scope, qualifier and generated
 * annotations; get never returns, as each call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.HomeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideHomeApiServiceFactory implements Factory<HomeApiService> {
  @Override
  public HomeApiService get() {
    throw new NullPointerException();
  }
}
