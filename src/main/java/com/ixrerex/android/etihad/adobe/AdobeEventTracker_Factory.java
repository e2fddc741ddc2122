/*
 * Dagger Factory binding for AdobeEventTracker, carrying valueless scope and qualifier metadata
 * and suppressing unchecked and rawtypes warnings.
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
public final class AdobeEventTracker_Factory implements Factory<AdobeEventTracker> {
  @Override
  public final AdobeEventTracker get() {
    throw null;
  }
}
