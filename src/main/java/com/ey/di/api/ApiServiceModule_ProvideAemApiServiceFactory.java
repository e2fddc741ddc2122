/*
 * Dagger Factory declared for AemContentService, carrying Dagger's scope, qualifier and
 * generated-code annotations; get never returns, since every call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.AemContentService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideAemApiServiceFactory implements Factory<AemContentService> {
  @Override
  public AemContentService get() {
    throw new NullPointerException();
  }
}
