/*
 * Dagger-generated factory registered as the provider of GlobalConfigTask. It holds no dependency
 * providers, and its metadata annotations carry no values.
 */
package com.ey.network.syncmanager.global_config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalConfigTask_Factory implements Factory<GlobalConfigTask> {
  @Override
  public final GlobalConfigTask get() {
    throw null;
  }
}
