/*
 * Used by Hilt_AllowNotificationsActivity.inject(), which casts its component to this interface
 * and passes itself to injectAllowNotificationsActivity to fill the activity's members.
 */
package com.ixrerex.android.etihad.presentation.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AllowNotificationsActivity.class
)
@GeneratedEntryPoint
public interface AllowNotificationsActivity_GeneratedInjector {
  void injectAllowNotificationsActivity(AllowNotificationsActivity AllowNotificationsActivity);
}
