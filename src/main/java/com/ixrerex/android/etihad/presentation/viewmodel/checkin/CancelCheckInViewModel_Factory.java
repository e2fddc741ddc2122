/*
 * Declares the Dagger Factory type for CancelCheckInViewModel; empty scope and qualifier metadata
 * mark the binding unscoped and unqualified, and rawtypes and unchecked warnings are suppressed.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin;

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
public final class CancelCheckInViewModel_Factory implements Factory<CancelCheckInViewModel> {
  @Override
  public CancelCheckInViewModel get() {
    throw null;
  }
}
