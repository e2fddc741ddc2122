/*
 * Dagger Factory class for the imported event tracker type, with no constructor dependencies and
 * carrying Dagger's generated, scope and qualifier metadata annotations.
 */
package com.ixrerex.android.etihad.di;

import com.ixrerex.android.etihad.adobe.AdobeEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAdobeEventTrackerFactory implements Factory<AdobeEventTracker> {
  @Override
  public final AdobeEventTracker get() {
    throw null;
  }
}
