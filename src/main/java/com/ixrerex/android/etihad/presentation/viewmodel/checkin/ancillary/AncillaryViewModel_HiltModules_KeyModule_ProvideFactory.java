/*
 * Yields AncillaryViewModel's fully qualified class name as a String through Dagger's Factory
 * interface, with no state, fields or inputs.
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
public final class AncillaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The literal spells out the ancillary package and class name, so moving or renaming
    // AncillaryViewModel means changing this string in step.
    return "com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary.AncillaryViewModel";
  }

  public static final class InstanceHolder {
  }
}
