/*
 * Dagger Factory binding for CheckInRepositoryImpl; its scope and qualifier metadata annotations
 * take no arguments and unchecked and rawtypes warnings are silenced.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin;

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
public final class CheckInRepositoryImpl_Factory implements Factory<CheckInRepositoryImpl> {
  @Override
  public final CheckInRepositoryImpl get() {
    throw null;
  }
}
