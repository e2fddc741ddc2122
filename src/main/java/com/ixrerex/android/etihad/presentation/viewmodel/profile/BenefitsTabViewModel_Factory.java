/*
 * Declares the Dagger Factory for BenefitsTabViewModel, called through get() when a component
 * needs that view model.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile;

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
public final class BenefitsTabViewModel_Factory implements Factory<BenefitsTabViewModel> {
  // The throw null below raises a NullPointerException on every call, so no instance is ever
  // returned.
  @Override
  public BenefitsTabViewModel get() {
    throw null;
  }
}
