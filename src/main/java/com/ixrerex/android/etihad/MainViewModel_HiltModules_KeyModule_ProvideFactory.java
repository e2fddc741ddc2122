/*
 * Factory whose get() returns the same constant String, MainViewModel's fully qualified class
 * name, on each call; its nested InstanceHolder declares no members.
 */
package com.ixrerex.android.etihad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.ixrerex.android.etihad.MainViewModel";
  }

  public static final class InstanceHolder {
  }
}
