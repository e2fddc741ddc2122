/*
 * Dagger Factory typed for CoreBenefitsApiService and carrying Dagger's scope, qualifier and
 * generated-code annotations; get never produces an instance, because each call throws
 * NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.CoreBenefitsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideCoreBenefitsApiServiceFactory implements Factory<CoreBenefitsApiService> {
  @Override
  public CoreBenefitsApiService get() {
    throw new NullPointerException();
  }
}
