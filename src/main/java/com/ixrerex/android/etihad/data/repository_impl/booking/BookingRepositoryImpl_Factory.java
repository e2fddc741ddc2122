/*
 * Dagger Factory binding for BookingRepositoryImpl, annotated with scope and qualifier metadata
 * that have no values, with unchecked and rawtypes warnings suppressed.
 */
package com.ixrerex.android.etihad.data.repository_impl.booking;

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
public final class BookingRepositoryImpl_Factory implements Factory<BookingRepositoryImpl> {
  @Override
  public final BookingRepositoryImpl get() {
    throw null;
  }
}
