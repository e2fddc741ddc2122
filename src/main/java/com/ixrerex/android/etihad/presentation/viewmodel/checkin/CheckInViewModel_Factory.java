/*
 * Declares CheckInViewModel's Dagger Factory; its empty scope and qualifier annotations record an
 * unscoped, unqualified binding, and rawtypes and unchecked warnings are suppressed.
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
public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  @Override
  public CheckInViewModel get() {
    throw null;
  }
}
