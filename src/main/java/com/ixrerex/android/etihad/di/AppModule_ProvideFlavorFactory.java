/*
 * Dagger Factory for a String whose get always returns the constant "prod", needing no
 * dependencies or state.
 */
package com.ixrerex.android.etihad.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideFlavorFactory implements Factory<String> {
  @Override
  public final String get() {
    return "prod";
  }

  public static final class InstanceHolder {
  }
}
