/*
 * Dagger Factory typed for UserBenefitsApiService and tagged with Dagger's scope, qualifier and
 * generated-code markers; get produces no instance, because each call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.UserBenefitsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideUserBenefitsApiServiceFactory implements Factory<UserBenefitsApiService> {
  @Override
  public UserBenefitsApiService get() {
    throw new NullPointerException();
  }
}
