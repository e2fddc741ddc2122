/*
 * Dagger Factory binding for AncillaryRepositoryImpl, marked @DaggerGenerated with empty scope and
 * qualifier metadata and with unchecked and rawtypes warnings suppressed.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary;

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
public final class AncillaryRepositoryImpl_Factory implements Factory<AncillaryRepositoryImpl> {
  @Override
  public final AncillaryRepositoryImpl get() {
    throw null;
  }
}
