/*
 * Hilt entry point in the activity component, letting that component fill ForceUpdateActivity's
 * injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ForceUpdateActivity.class
)
public interface ForceUpdateActivity_GeneratedInjector {
  /**
   * Hilt_ForceUpdateActivity.inject casts its generated component to this interface and calls this
   * method.
   */
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
