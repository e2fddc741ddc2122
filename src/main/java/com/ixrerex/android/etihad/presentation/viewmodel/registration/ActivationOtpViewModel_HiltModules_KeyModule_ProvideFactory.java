/*
 * Supplies the view model's fully qualified class name as a String binding.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivationOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Must equal ActivationOtpViewModel's full class name; moving or renaming the class means
    // updating this literal.
    return "com.ixrerex.android.etihad.presentation.viewmodel.registration.ActivationOtpViewModel";
  }

  public static final class InstanceHolder {
  }
}
