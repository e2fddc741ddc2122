/*
 * Dagger Factory typed for AncillaryServices, carrying Dagger's scope, qualifier and
 * generated-code annotations; get never returns a value, since each call throws
 * NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.AncillaryServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideAncillaryApiServiceFactory implements Factory<AncillaryServices> {
  @Override
  public AncillaryServices get() {
    throw new NullPointerException();
  }
}
