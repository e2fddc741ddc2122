/*
 * Returns a constant String key for NotificationsCenterViewModel through Dagger's Factory
 * interface, the same value on each get() call.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.notifications;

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
public final class NotificationsCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Same text as NotificationsCenterViewModel.class.getName() for this package, so renaming or
    // moving that class without editing this literal breaks the match.
    return "com.ixrerex.android.etihad.presentation.viewmodel.notifications.NotificationsCenterViewModel";
  }

  public static final class InstanceHolder {
  }
}
