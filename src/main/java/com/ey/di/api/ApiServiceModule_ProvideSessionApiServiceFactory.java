/*
 * Dagger Factory typed for SessionApiService with Dagger's scope, qualifier and generated
 * annotations; get yields no service, because each call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.SessionApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideSessionApiServiceFactory implements Factory<SessionApiService> {
  @Override
  public SessionApiService get() {
    throw new NullPointerException();
  }
}
