/*
 * Fragment-component entry point for NotificationsSettingsFragment; its one method is where the
 * component sets that fragment's fields, which is why the matching members injector's
 * injectMembers is empty.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NotificationsSettingsFragment.class
)
@GeneratedEntryPoint
public interface NotificationsSettingsFragment_GeneratedInjector {
  void injectNotificationsSettingsFragment(NotificationsSettingsFragment NotificationsSettingsFragment);
}
