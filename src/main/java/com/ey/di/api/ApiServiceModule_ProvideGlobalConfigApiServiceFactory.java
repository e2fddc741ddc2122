/*
 * Dagger Factory declared for GlobalConfigApiService, carrying Dagger's scope, qualifier and
 * generated-code annotations; get never yields a value, because every call throws
 * NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.GlobalConfigApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideGlobalConfigApiServiceFactory implements Factory<GlobalConfigApiService> {
  @Override
  public GlobalConfigApiService get() {
    throw new NullPointerException();
  }
}
