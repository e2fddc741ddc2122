/*
 * Unscoped factory: each get() call constructs a new AdobePageTracker with its no-argument
 * constructor and sets none of its fields itself.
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
public final class AdobePageTracker_Factory implements Factory<AdobePageTracker> {
  @Override
  public final AdobePageTracker get() {
    return new AdobePageTracker();
  }
}
