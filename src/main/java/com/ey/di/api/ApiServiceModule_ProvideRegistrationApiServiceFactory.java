/*
 * Dagger Factory typed for RegistrationServices and tagged with Dagger's scope, qualifier and
 * generated markers; each call to get throws NullPointerException, so nothing is returned.
 */
package com.ey.di.api;

import com.ey.network.apiservice.RegistrationServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideRegistrationApiServiceFactory implements Factory<RegistrationServices> {
  @Override
  public RegistrationServices get() {
    throw new NullPointerException();
  }
}
