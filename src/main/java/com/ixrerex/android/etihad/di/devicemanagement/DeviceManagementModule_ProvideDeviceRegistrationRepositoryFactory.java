/*
 * Dagger Factory class for the DeviceRegistrationRepository binding of the device management
 * module. Unlike DeviceRegistrationRepository_Factory, it holds no providers for the repository's
 * manager or preferences dependencies.
 */
package com.ixrerex.android.etihad.di.devicemanagement;

import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceManagementModule_ProvideDeviceRegistrationRepositoryFactory implements Factory<DeviceRegistrationRepository> {
  @Override
  public final DeviceRegistrationRepository get() {
    throw null;
  }
}
