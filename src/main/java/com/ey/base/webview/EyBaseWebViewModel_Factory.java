/*
 * Dagger Factory declared for EyBaseWebViewModel; get throws null, which the JVM raises as a
 * NullPointerException, so it yields no instance.
 */
package com.ey.base.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EyBaseWebViewModel_Factory implements Factory<EyBaseWebViewModel> {
  @Override
  public final EyBaseWebViewModel get() {
    throw null;
  }
}
