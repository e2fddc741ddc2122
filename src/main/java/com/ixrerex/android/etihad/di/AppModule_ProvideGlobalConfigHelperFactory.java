/*
 * Dagger Factory class for GlobalConfigHelper with no fields or injected providers, declaring get
 * as its single member.
 */
package com.ixrerex.android.etihad.di;

import com.ey.base.GlobalConfigHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideGlobalConfigHelperFactory implements Factory<GlobalConfigHelper> {
  @Override
  public final GlobalConfigHelper get() {
    throw null;
  }
}
