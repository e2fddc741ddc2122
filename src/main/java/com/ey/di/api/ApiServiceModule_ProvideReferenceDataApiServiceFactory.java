/*
 * Dagger Factory declared for ReferenceDataApiService with Dagger's scope, qualifier and generated
 * annotations; get never produces a value, because every call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.ReferenceDataApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideReferenceDataApiServiceFactory implements Factory<ReferenceDataApiService> {
  @Override
  public ReferenceDataApiService get() {
    throw new NullPointerException();
  }
}
