/*
 * Hilt entry point in the activity component. The component is cast to it and
 * injectEYBookingActivity injects the booking activity.
 */
package com.ixrerex.android.etihad.presentation.ui.search.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EYBookingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EYBookingActivity_GeneratedInjector {
  void injectEYBookingActivity(EYBookingActivity eYBookingActivity);
}
