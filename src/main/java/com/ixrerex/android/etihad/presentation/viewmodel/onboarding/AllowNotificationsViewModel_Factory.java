/*
 * Declares the Dagger Factory for AllowNotificationsViewModel, through whose get() a component
 * would obtain an instance.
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
public final class AllowNotificationsViewModel_Factory implements Factory<AllowNotificationsViewModel> {
  // Each invocation reaches throw null, which raises a NullPointerException, so the method never
  // returns a value.
  @Override
  public AllowNotificationsViewModel get() {
    throw null;
  }
}
