/*
 * Hands out a constant String key for AllowNotificationsViewModel through Dagger's Factory
 * interface, the same on each call.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.onboarding;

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
public final class AllowNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Equal to AllowNotificationsViewModel.class.getName() in this package, so moving or renaming
    // that class requires changing this literal to match.
    return "com.ixrerex.android.etihad.presentation.viewmodel.onboarding.AllowNotificationsViewModel";
  }

  public static final class InstanceHolder {
  }
}
