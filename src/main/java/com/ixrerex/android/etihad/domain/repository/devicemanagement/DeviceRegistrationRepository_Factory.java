/*
 * Dagger factory that builds a DeviceRegistrationRepository from two providers, one for
 * DeviceRegistrationManager and one for SharedPreferencesUtils. create wraps the providers in a
 * new factory. Each get call asks both providers for a value and passes them, manager first, to
 * newInstance, which calls the repository constructor.
 */
package com.ixrerex.android.etihad.domain.repository.devicemanagement;

import com.ey.common.sharedpreferences.SharedPreferencesUtils;
import com.ey.network.deviceregistration.DeviceRegistrationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceRegistrationRepository_Factory implements Factory<DeviceRegistrationRepository> {
  private final Provider<DeviceRegistrationManager> deviceManagerProvider;

  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  public DeviceRegistrationRepository_Factory(
      Provider<DeviceRegistrationManager> deviceManagerProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
  }

  @Override
  public DeviceRegistrationRepository get() {
    // Both providers are queried on every call, so whether the manager and preferences objects are
    // shared across repositories depends on those providers, not on this factory.
    return newInstance(deviceManagerProvider.get(), sharedPreferencesUtilsProvider.get());
  }

  public static DeviceRegistrationRepository_Factory create(
      Provider<DeviceRegistrationManager> deviceManagerProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    return new DeviceRegistrationRepository_Factory(deviceManagerProvider, sharedPreferencesUtilsProvider);
  }

  /**
   * Static, so callers already holding both dependencies can build a repository without wrapping
   * them in providers.
   */
  public static DeviceRegistrationRepository newInstance(
      DeviceRegistrationManager deviceManager, SharedPreferencesUtils sharedPreferencesUtils) {
    return new DeviceRegistrationRepository(deviceManager, sharedPreferencesUtils);
  }
}
