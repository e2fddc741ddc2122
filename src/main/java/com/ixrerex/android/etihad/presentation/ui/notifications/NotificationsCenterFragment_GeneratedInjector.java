/*
 * Declares the fragment-component entry point that injects a NotificationsCenterFragment; the
 * component supplies the implementation, and its single method takes the fragment whose members
 * get set.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NotificationsCenterFragment.class
)
@GeneratedEntryPoint
public interface NotificationsCenterFragment_GeneratedInjector {
  void injectNotificationsCenterFragment(NotificationsCenterFragment NotificationsCenterFragment);
}
