/*
 * Dagger Factory whose get returns EyBaseWebViewModel's fully qualified class name as a constant
 * String key, the same value on each call.
 */
package com.ey.base.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EyBaseWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.ey.base.webview.EyBaseWebViewModel";
  }

  public static final class InstanceHolder {
  }
}
