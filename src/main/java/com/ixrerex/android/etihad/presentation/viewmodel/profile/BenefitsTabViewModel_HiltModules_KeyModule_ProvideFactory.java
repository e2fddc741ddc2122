/*
 * Yields a constant String key for BenefitsTabViewModel through Dagger's Factory interface on
 * every get() call.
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
public final class BenefitsTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Matches BenefitsTabViewModel.class.getName() for this package, so renaming or moving that
    // class means editing this literal as well.
    return "com.ixrerex.android.etihad.presentation.viewmodel.profile.BenefitsTabViewModel";
  }

  public static final class InstanceHolder {
  }
}
