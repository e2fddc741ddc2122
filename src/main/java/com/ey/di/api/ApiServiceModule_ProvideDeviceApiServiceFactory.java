/*
 * Dagger Factory declared for DeviceApiService with Dagger's scope, qualifier and generated
 * annotations; get never returns, since every call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.network.apiservice.DeviceApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceModule_ProvideDeviceApiServiceFactory implements Factory<DeviceApiService> {
  @Override
  public DeviceApiService get() {
    throw new NullPointerException();
  }
}
