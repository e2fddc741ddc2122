/*
 * Dagger Factory binding for SeatMapRepositoryImpl; scope and qualifier metadata carry no values,
 * and unchecked and rawtypes compiler warnings are suppressed for the class.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin.seatMap;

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
public final class SeatMapRepositoryImpl_Factory implements Factory<SeatMapRepositoryImpl> {
  @Override
  public final SeatMapRepositoryImpl get() {
    throw null;
  }
}
