/*
 * Dagger Factory that supplies the EyBuildConfiguration interface with its
 * EyBuildConfigurationImpl implementation. It takes no injected dependencies and constructs a
 * distinct new instance on each get call, so two calls return two different objects.
 */
package com.ixrerex.android.etihad.di;

import com.ey.config.EyBuildConfiguration;
import com.ixrerex.android.etihad.config.EyBuildConfigurationImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideConfigurationFactory implements Factory<EyBuildConfiguration> {
  @Override
  public final EyBuildConfiguration get() {
    return new EyBuildConfigurationImpl();
  }

  public static final class InstanceHolder {
  }
}
