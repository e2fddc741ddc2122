/*
 * Declares the Dagger Factory for ConfirmationViewModel; empty scope and qualifier annotations
 * mark the binding as unscoped and unqualified, and rawtypes and unchecked warnings are
 * suppressed.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation;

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
public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
  @Override
  public ConfirmationViewModel get() {
    throw null;
  }
}
