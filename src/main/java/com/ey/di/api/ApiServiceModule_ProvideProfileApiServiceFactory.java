/*
 * Dagger Factory typed for ProfileApiService, carrying Dagger's scope, qualifier and
 * generated-code annotations; get returns no instance, since each call throws
 * NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.ProfileApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiService> {
  @Override
  public ProfileApiService get() {
    throw new NullPointerException();
  }
}
