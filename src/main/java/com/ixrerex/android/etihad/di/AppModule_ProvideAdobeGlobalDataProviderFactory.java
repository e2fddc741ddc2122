/*
 * Dagger Factory class for the imported global data provider type. It holds no fields or
 * dependencies, so get draws on no provider inputs.
 */
package com.ixrerex.android.etihad.di;

import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAdobeGlobalDataProviderFactory implements Factory<AdobeGlobalDataProvider> {
  @Override
  public final AdobeGlobalDataProvider get() {
    throw null;
  }
}
