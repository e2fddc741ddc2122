/*
 * Declares AncillaryViewModel's Dagger Factory type; the empty scope and qualifier metadata mark
 * the binding unscoped and unqualified, and rawtypes and unchecked warnings are silenced.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary;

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
public final class AncillaryViewModel_Factory implements Factory<AncillaryViewModel> {
  @Override
  public AncillaryViewModel get() {
    throw null;
  }
}
