package com.ixrerex.android.etihad.presentation.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used to inject dependencies into the activity.
 */
@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivity_GeneratedInjector {
  /**
   * The activity component implements this method. Calling it fills HomeActivity's injected
   * members from that component.
   */
  void injectHomeActivity(HomeActivity homeActivity);
}
