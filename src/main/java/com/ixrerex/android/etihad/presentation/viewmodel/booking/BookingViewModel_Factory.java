/*
 * Declares BookingViewModel's Dagger Factory; the empty scope and qualifier annotations mark its
 * binding as unscoped and unqualified, with rawtypes and unchecked warnings suppressed.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.booking;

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
public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  @Override
  public BookingViewModel get() {
    throw null;
  }
}
