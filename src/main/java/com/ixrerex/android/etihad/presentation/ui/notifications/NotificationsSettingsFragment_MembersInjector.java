package com.ixrerex.android.etihad.presentation.ui.notifications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injector marker for NotificationsSettingsFragment, with empty qualifier metadata.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationsSettingsFragment_MembersInjector implements MembersInjector<NotificationsSettingsFragment> {
  /**
   * The fields are set by the component's injectNotificationsSettingsFragment, so this is a no-op.
   */
  @Override
  public void injectMembers(NotificationsSettingsFragment instance) {
  }
}
