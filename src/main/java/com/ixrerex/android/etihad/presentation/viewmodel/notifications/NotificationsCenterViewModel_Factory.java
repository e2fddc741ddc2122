/*
 * Declares the Dagger Factory for NotificationsCenterViewModel, the provider a component invokes
 * via get() for an instance.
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
public final class NotificationsCenterViewModel_Factory implements Factory<NotificationsCenterViewModel> {
  // No instance comes back from this method, because throw null raises a NullPointerException on
  // every call.
  @Override
  public NotificationsCenterViewModel get() {
    throw null;
  }
}
