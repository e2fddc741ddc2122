/*
 * Dagger Factory declared for LoginApiService and tagged with Dagger's scope, qualifier and
 * generated markers; every call to get throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.LoginApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideLoginApiServiceFactory implements Factory<LoginApiService> {
  @Override
  public LoginApiService get() {
    throw new NullPointerException();
  }
}
