/*
 * Dagger Factory binding for AdobeGlobalDataProvider; its scope and qualifier metadata annotations
 * take no values, and unchecked and rawtypes warnings are suppressed.
 */
package com.ixrerex.android.etihad.adobe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdobeGlobalDataProvider_Factory implements Factory<AdobeGlobalDataProvider> {
  @Override
  public final AdobeGlobalDataProvider get() {
    throw null;
  }
}
